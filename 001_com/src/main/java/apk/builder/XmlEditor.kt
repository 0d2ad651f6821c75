/*
 * Edits XML files in place by a full round trip: each editing method parses the whole file into a
 * DOM with parseXml, changes it, and writes the entire tree back to the same file with writeXml.
 * Targeted edits find their node by an XPath expression through selectNode. Two edits to one file
 * therefore mean two parses and two writes.
 */
package apk.builder

import java.io.File
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node

object XmlEditor {

    /**
     * Adds one item element under the root for each component name of each icon, so icons with 3
     * and 0 names add 3 items. The component attribute is set only when componentEnable is true,
     * and the file is rewritten even if nothing was added.
     */
    fun appendIconItems(file: File?, list: List<IconInfo>, componentEnable: Boolean) {
        val document = parseXml(file)
        val root: Element? = document.documentElement
        for (iconInfo in list) {
            for (componentName in iconInfo.adapterComponentNames) {
                val item = document.createElement("item")
                if (componentEnable)
                    item.setAttribute("component", componentName.toString())
                item.setAttribute("drawable", iconInfo.iconName)
                item.setAttribute("name", iconInfo.appName)
                root?.appendChild(item)
            }
        }
        writeXml(document, file)
    }


    fun parseXml(file: File?): Document {
        //得到DOM解析器的工厂实例
        val dbf = DocumentBuilderFactory.newInstance()
        //禁止 DOCTYPE，防止外部实体注入；解析器不支持该特性时忽略
        try {
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        } catch (e: ParserConfigurationException) {
        }
        //从DOM工厂中获得DOM解析器
        val db = dbf.newDocumentBuilder()
        //拥有doc之后 就可以进行增删改查了
        return db.parse(file)
    }

    /**
     * Returns the first node the expression matches; with no match the XPath call yields null and
     * the cast to Node throws.
     */
    fun selectNode(document: Document?, xpath: String?): Node {
        return XPathFactory.newInstance().newXPath().evaluate(
            xpath,
            document,
            XPathConstants.NODE
        ) as Node
    }

    fun setNodeAttribute(file: File?, xpath: String?, attr: String?, value: String?) {
        val doc = parseXml(file);
        val element = selectNode(doc, xpath) as Element;
        element.setAttribute(attr, value)
        writeXml(doc, file);

    }

    fun setNodeText(file: File?, xpath: String?, value: String?) {
        val doc = parseXml(file);
        val node = selectNode(doc, xpath)
        node.setTextContent(value);
        writeXml(doc, file);

    }

    fun writeXml(doc: Document?, file: File?) {
        val tf = TransformerFactory.newInstance()
        val t = tf.newTransformer()
        t.transform(DOMSource(doc), StreamResult(file))
    }
}
