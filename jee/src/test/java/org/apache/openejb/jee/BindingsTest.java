/*
 * Exercises the bindings end to end over real StAX streams. It covers XmlString reading with its
 * xsi:type routing to DisplayName and JavaIdentifier, XmlString and FacesPropertyExtension writing
 * with round trips, and the properties adapter. Every binding call passes a null RuntimeContext,
 * and the refusal cases expect the context the binding creates to throw UnmarshalException. Reads
 * go through reader, which puts the stream on the root; writes go through write, which wraps the
 * binding's output in an element named e.
 */
package org.apache.openejb.jee;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.xml.bind.UnmarshalException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.openejb.jee.oejb3.Adapters;
import org.junit.Test;
import org.metatype.sxc.util.XoXMLStreamReader;
import org.metatype.sxc.util.XoXMLStreamReaderImpl;
import org.metatype.sxc.util.XoXMLStreamWriter;
import org.metatype.sxc.util.XoXMLStreamWriterImpl;
import org.w3c.dom.Element;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class BindingsTest {

    private static final String NS = "http://java.sun.com/xml/ns/javaee";
    /**
     * Declared on every readXmlString element so the attributes passed in can use the xsi prefix
     * for type and nil.
     */
    private static final String XSI = " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'";

    interface Write {
        void to(XoXMLStreamWriter writer) throws Exception;
    }

    interface Call {
        void run() throws Exception;
    }

    private static XoXMLStreamReader reader(String xml) throws Exception {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
        // Moves past the document start to the root start tag, where the bindings expect to begin.
        reader.nextTag();
        return new XoXMLStreamReaderImpl(reader);
    }

    private static XmlString readXmlString(String attributes, String text) throws Exception {
        return XmlString$JAXB.readXmlString(reader("<display-name xmlns='" + NS + "'" + XSI + attributes + ">" + text + "</display-name>"), null);
    }

    private static String write(Write body) throws Exception {
        StringWriter out = new StringWriter();
        XoXMLStreamWriter writer = new XoXMLStreamWriterImpl(XMLOutputFactory.newInstance().createXMLStreamWriter(out));
        // The body runs right after the start tag, so a binding can still add attributes such as
        // id before writing text or children.
        writer.writeStartElement("", "e", NS);
        writer.writeDefaultNamespace(NS);
        body.to(writer);
        writer.writeEndElement();
        writer.close();
        return out.toString();
    }

    /**
     * Passes only when the call throws UnmarshalException; the AssertionError from fail and any
     * other exception propagate and fail the test.
     */
    private static void assertRefused(Call call) throws Exception {
        try {
            call.run();
            fail("expected the context to refuse");
        } catch (UnmarshalException expected) {
        }
    }

    @Test
    public void readsDisplayNameByXsiTypeWithCollapsedIdAndText() throws Exception {
        XmlString read = readXmlString(" xsi:type='display-nameType' id=' d1 '", "  Hello   World ");
        assertEquals(DisplayName.class, read.getClass());
        assertEquals("d1", read.id);
        assertEquals("Hello World", read.value);
    }

    @Test
    public void routesOtherXsiTypesAndNil() throws Exception {
        // No xsi:type gives a plain XmlString, xsi:nil gives null, and both an unknown type and an
        // attribute other than id are refused.
        assertEquals(JavaIdentifier.class, readXmlString(" xsi:type='java-identifierType'", "x").getClass());
        assertEquals(XmlString.class, readXmlString("", "x").getClass());
        assertNull(readXmlString(" xsi:nil='true'", ""));
        assertRefused(() -> readXmlString(" xsi:type='other-type'", "x"));
        assertRefused(() -> readXmlString(" name='x'", "x"));
    }

    @Test
    public void writesXmlStringAndRoutesDisplayNameBack() throws Exception {
        XmlString plain = new XmlString();
        plain.id = "s1";
        plain.value = "Hello World";
        String xml = write(w -> XmlString$JAXB.writeXmlString(w, plain, null));
        // An exact XmlString is written with its id attribute and text and no xsi:type.
        assertTrue(xml, xml.contains("id=\"s1\"") && xml.contains(">Hello World<") && !xml.contains("type"));

        DisplayName name = new DisplayName();
        name.id = "d1";
        name.value = "Hello World";
        // Written through the XmlString writer, the DisplayName must carry enough type information
        // for the XmlString reader to route it back to DisplayName.
        XmlString back = XmlString$JAXB.readXmlString(reader(write(w -> XmlString$JAXB.writeXmlString(w, name, null))), null);
        assertEquals(DisplayName.class, back.getClass());
        assertEquals("d1", back.id);
        assertEquals("Hello World", back.value);

        // An anonymous subclass is neither XmlString nor a known subtype, so the write is expected
        // to be refused.
        assertRefused(() -> write(w -> XmlString$JAXB.writeXmlString(w, new XmlString() { }, null)));
    }

    @Test
    public void readsAndWritesFacesPropertyExtension() throws Exception {
        FacesPropertyExtension extension = FacesPropertyExtension$JAXB.readFacesPropertyExtension(reader(
            "<property-extension xmlns='" + NS + "' id=' p1 '><first kind='a'>1</first><second/></property-extension>"), null);
        assertEquals("p1", extension.id);
        List<Object> any = extension.any;
        // Both unknown children are kept in document order as DOM Elements, and the first is later
        // written back with its attribute and text.
        assertEquals(2, any.size());
        assertEquals(Arrays.asList("first", "second"), Arrays.asList(((Element) any.get(0)).getLocalName(), ((Element) any.get(1)).getLocalName()));

        String xml = write(w -> FacesPropertyExtension$JAXB.writeFacesPropertyExtension(w, extension, null));
        assertTrue(xml, xml.contains("id=\"p1\"") && xml.contains("kind=\"a\"") && xml.contains(">1</first>") && xml.contains("second"));

        assertRefused(() -> FacesPropertyExtension$JAXB.readFacesPropertyExtension(reader("<p xmlns='" + NS + "' name='x'/>"), null));
    }

    @Test
    public void propertiesAdapterReadsAndWritesPropertiesText() throws Exception {
        Properties properties = Adapters.propertiesAdapterAdapter.unmarshal("a = 1\nb: two words\n");
        assertEquals(2, properties.size());
        assertEquals("1", properties.getProperty("a"));
        assertEquals("two words", properties.getProperty("b"));
        // Marshal then unmarshal must give back an equal Properties, including the value with an
        // inner space.
        assertEquals(properties, Adapters.propertiesAdapterAdapter.unmarshal(Adapters.propertiesAdapterAdapter.marshal(properties)));
    }
}
