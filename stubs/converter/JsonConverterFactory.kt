// Stand-in for Retrofit's Gson converter factory (not available here).
package converter

import com.google.gson.Gson

class JsonConverterFactory(val gson: Gson)
