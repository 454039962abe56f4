/*
 * Declares ProfilerInterceptor, an empty class with a no-argument constructor.
 */
package profiler

class ProfilerInterceptor
