// Stand-in: obfuscated name of the Gson converter factory.
package ul

typealias a_2 = converter.JsonConverterFactory
