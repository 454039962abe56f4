// Stand-in for the Datadog Android SDK's rate sampler (monitoring SDK not available here).
package ddsampling

class RateSampler(val sampleRate: Float)
