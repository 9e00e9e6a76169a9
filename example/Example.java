/*
 * Drives each piece once against literal XML and prints what comes out. The two helpers supply the
 * stream ends: reader returns a reader already on the root element, and writer returns a writer
 * with the root element open and its default namespace declared. So each write must be followed by
 * writeEndElement and close before the buffer is printed. Each binding call passes a null
 * RuntimeContext and relies on the context the binding creates for itself.
 */
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.openejb.builder.ISingletonDependencyMarker;
import org.apache.openejb.builder.SingletonDependencyFinderException;
import org.apache.openejb.jee.FacesPropertyExtension;
import org.apache.openejb.jee.FacesPropertyExtension$JAXB;
import org.apache.openejb.jee.XmlString;
import org.apache.openejb.jee.XmlString$JAXB;
import org.apache.openejb.jee.oejb3.Adapters;
import org.metatype.sxc.util.XoXMLStreamReader;
import org.metatype.sxc.util.XoXMLStreamReaderImpl;
import org.metatype.sxc.util.XoXMLStreamWriter;
import org.metatype.sxc.util.XoXMLStreamWriterImpl;

/** Reads and writes both bindings, parses properties text and builds the finder exception. */
public class Example {

    static final String NS = "http://java.sun.com/xml/ns/javaee";

    static XoXMLStreamReader reader(String xml) throws Exception {
        XMLStreamReader reader = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(xml));
        // nextTag skips the prolog and any leading whitespace or comments, so the binding starts
        // on the root start tag rather than on the document start.
        reader.nextTag();
        return new XoXMLStreamReaderImpl(reader);
    }

    static XoXMLStreamWriter writer(StringWriter out, String element) throws Exception {
        XoXMLStreamWriter writer = new XoXMLStreamWriterImpl(XMLOutputFactory.newInstance().createXMLStreamWriter(out));
        // An empty prefix plus the default namespace declaration below leaves the root and
        // everything the binding writes unprefixed in the javaee namespace.
        writer.writeStartElement("", element, NS);
        writer.writeDefaultNamespace(NS);
        return writer;
    }

    public static void main(String[] args) throws Exception {
        // The xsi:type names display-nameType, and the tests expect this read to produce a
        // DisplayName with the id collapsed to d1 and the text to Hello World.
        XmlString name = XmlString$JAXB.readXmlString(reader("<display-name xmlns='" + NS + "'"
            + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xsi:type='display-nameType'"
            + " id=' d1 '>  Hello   World </display-name>"), null);
        System.out.println("read: " + name.getClass().getSimpleName());
        StringWriter out = new StringWriter();
        XoXMLStreamWriter writer = writer(out, "display-name");
        XmlString$JAXB.writeXmlString(writer, name, null);
        writer.writeEndElement();
        writer.close();
        System.out.println("written: " + out);

        FacesPropertyExtension extension = FacesPropertyExtension$JAXB.readFacesPropertyExtension(reader(
            "<property-extension xmlns='" + NS + "' id='p1'><vendor name='acme'>1</vendor><mode>fast</mode></property-extension>"), null);
        out = new StringWriter();
        writer = writer(out, "property-extension");
        FacesPropertyExtension$JAXB.writeFacesPropertyExtension(writer, extension, null);
        writer.writeEndElement();
        writer.close();
        System.out.println("extension: " + out);

        // Properties.load accepts either = or : as the separator and drops the spaces around it,
        // giving pool.size=10 and pool.name=main, which toString prints in hash order.
        System.out.println("properties: " + Adapters.propertiesAdapterAdapter.unmarshal("pool.size = 10\npool.name: main\n"));

        SingletonDependencyFinderException e = new SingletonDependencyFinderException("no "
            + ISingletonDependencyMarker.DEPENDENCIES + " for " + ISingletonDependencyMarker.BEAN + " Cart",
            new IllegalStateException("cycle"));
        System.out.println("exception: " + e.getMessage() + " (cause: " + e.getCause() + ")");
    }
}
