/*
 * Pretty-prints XML with an identity JAXP transformer that has indentation turned on. If the
 * transform fails, the input is kept unchanged; an empty result is replaced by fixed placeholder
 * text.
 */
package format

import java.io.StringReader
import java.io.StringWriter

import javax.xml.transform.OutputKeys
import javax.xml.transform.Source
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource

/**
 * XML 格式报文格式化程序
 */
internal object XmlFormatter : MessageFormatter() {
    //格式化 xml 字符串
    private fun formatXml(inputXML: String?): String? {
        if (inputXML == null) return null
        var xmlString: String? = inputXML
        try {
            val xmlInput: Source = StreamSource(StringReader(inputXML))
            val xmlOutput = StreamResult(StringWriter())
            val transformerFactory = TransformerFactory.newInstance()
            val transformer = transformerFactory.newTransformer()
            transformer.setOutputProperty(OutputKeys.INDENT, "yes")
            // Transformers that recognise this property key indent each nesting level by 2 spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2")
            transformer.transform(xmlInput, xmlOutput)
            // Adds a newline after the first '>', normally the end of the XML declaration, so the
            // root element starts on its own line.
            xmlString = xmlOutput.writer.toString().replaceFirst(">", ">\n")
        } catch (e: Exception) {
            // On any parse or transform error, xmlString keeps the original input.
            e.printStackTrace()
        }
        return xmlString
    }

    override fun format(msg: String): String {
        val xmlString = formatXml(msg)
        // For example, an empty msg fails to parse, stays empty and yields the placeholder.
        return if (xmlString == null || xmlString.isEmpty()) {
            "Log with null object"
        } else {
            xmlString
        }
    }
}
