// Stand-in for Stetho's OkHttp interceptor (its AAR can't go on a Maven class path).
package com.facebook.stetho.okhttp3

class StethoInterceptor
