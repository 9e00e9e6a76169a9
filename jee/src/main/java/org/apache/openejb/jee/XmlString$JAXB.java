/*
 * Reads and writes xml-string elements, which hold a text value plus an optional id. It also
 * routes the DisplayName and JavaIdentifier subclasses to their own binders. On read, an xsi:type
 * naming display-nameType or java-identifierType hands the whole element to that subclass's
 * reader. Otherwise the id attribute is taken and the whitespace-collapsed element text becomes
 * value. On write, the concrete class decides the path: the two known subclasses get an xsi:type
 * and their own writer, an exact XmlString gets its id and text, and any other subclass is
 * reported to the context.
 */
package org.apache.openejb.jee;

import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import org.apache.openejb.jee.oejb3.Adapters;
import org.metatype.sxc.jaxb.JAXBObject;
import org.metatype.sxc.jaxb.LifecycleCallback;
import org.metatype.sxc.jaxb.RuntimeContext;
import org.metatype.sxc.util.Attribute;
import org.metatype.sxc.util.XoXMLStreamReader;
import org.metatype.sxc.util.XoXMLStreamWriter;

public class XmlString$JAXB
    extends JAXBObject<XmlString> {

    public XmlString$JAXB() {
        // The two subclass binders are listed as the known substitutes for this type.
        super(XmlString.class, null, new QName("http://java.sun.com/xml/ns/javaee", "xml-string"), new Class[] { DisplayName$JAXB.class, JavaIdentifier$JAXB.class });
    }

    public static XmlString readXmlString(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public static void writeXmlString(XoXMLStreamWriter writer, XmlString xmlString, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, xmlString, runtimeContext);
    }

    public void write(XoXMLStreamWriter writer, XmlString xmlString, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, xmlString, runtimeContext);
    }

    public final static XmlString _read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        if (reader.isXsiNil()) {
            return null;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        // The instance is created and beforeUnmarshal fires before the xsi:type check. When a
        // subclass reader takes over, this instance is dropped without afterUnmarshal.
        final XmlString xmlString = new XmlString();
        runtimeContext.beforeUnmarshal(xmlString, LifecycleCallback.NONE);
        final QName xsiType = reader.getXsiType();
        if (xsiType != null) {
            // The subclass type names are tested before the general check, so a matching xsi:type
            // returns the subclass object and skips everything below.
            if ((("display-nameType" == xsiType.getLocalPart())&&("http://java.sun.com/xml/ns/javaee" == xsiType.getNamespaceURI()))) {
                return DisplayName$JAXB.readDisplayName(reader, runtimeContext);
            }
            if ((("java-identifierType" == xsiType.getLocalPart())&&("http://java.sun.com/xml/ns/javaee" == xsiType.getNamespaceURI()))) {
                return JavaIdentifier$JAXB.readJavaIdentifier(reader, runtimeContext);
            }
            // Any other xsi:type that is not xml-string itself is handed to unexpectedXsiType.
            if (("xml-string" != xsiType.getLocalPart()) || ("http://java.sun.com/xml/ns/javaee" != xsiType.getNamespaceURI())) {
                return runtimeContext.unexpectedXsiType(reader, XmlString.class);
            }
        }
        for (Attribute attribute : reader.getAttributes()) {
            // Only an unqualified id attribute is accepted. It is collapsed, registered as an XML
            // ID and stored, while non-xsi attributes are reported as unexpected.
            if (("id" == attribute.getLocalName())&&(("" == attribute.getNamespace())||(attribute.getNamespace() == null))) {
                String id = Adapters.collapsedStringAdapterAdapter.unmarshal(attribute.getValue());
                runtimeContext.addXmlId(reader, id, xmlString);
                xmlString.id = id;
            } else {
                if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI != attribute.getNamespace()) {
                    runtimeContext.unexpectedAttribute(attribute, new QName[] { new QName("", "id") });
                }
            }
        }
        // The element text is read after the attributes and before the child loop below.
        final String cdata = reader.getElementText();
        String value = null;
        {
            boolean success = false;
            try {
                // Collapsing trims the text and folds inner whitespace runs to single spaces. For
                // example, "  java.lang.String  " becomes "java.lang.String".
                value = Adapters.collapsedStringAdapterAdapter.unmarshal(cdata);
                success = true;
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(reader, CollapsedStringAdapter.class, String.class, String.class, e);
            }
            // If the adapter throws, the error goes to the context and value is left as the
            // constructor set it.
            if (success) {
                xmlString.value = value;
            }
        }
        // child elements are consumed and ignored
        for (final XoXMLStreamReader child: reader.getChildElements()) {
        }
        runtimeContext.afterUnmarshal(xmlString, LifecycleCallback.NONE);
        return xmlString;
    }

    public final XmlString read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public final static void _write(XoXMLStreamWriter writer, XmlString xmlString, RuntimeContext runtimeContext)
        throws Exception {
        if (xmlString == null) {
            writer.writeXsiNil();
            return;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        // The two known subclasses are matched by exact class. Each gets an xsi:type naming its
        // schema type and is delegated before the general exact-class check.
        if (JavaIdentifier.class == xmlString.getClass()) {
            writer.writeXsiType("http://java.sun.com/xml/ns/javaee", "java-identifierType");
            JavaIdentifier$JAXB.writeJavaIdentifier(writer, ((JavaIdentifier) xmlString), runtimeContext);
            return;
        }
        if (DisplayName.class == xmlString.getClass()) {
            writer.writeXsiType("http://java.sun.com/xml/ns/javaee", "display-nameType");
            DisplayName$JAXB.writeDisplayName(writer, ((DisplayName) xmlString), runtimeContext);
            return;
        }
        // Any other subclass is passed to unexpectedSubclass, which lists the two accepted
        // subclasses, and nothing more is written.
        if (XmlString.class != xmlString.getClass()) {
            runtimeContext.unexpectedSubclass(writer, xmlString, XmlString.class, new Class[] { JavaIdentifier.class, DisplayName.class });
            return;
        }
        // Delegated subclasses return before this point, so these callbacks fire here only for an
        // exact XmlString.
        runtimeContext.beforeMarshal(xmlString, LifecycleCallback.NONE);
        final String id = xmlString.id;
        if (id != null) {
            String javaId = null;
            try {
                javaId = Adapters.collapsedStringAdapterAdapter.marshal(id);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(xmlString, "id", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            writer.writeAttribute("", "", "id", javaId);
        }
        final String value = xmlString.value;
        {
            String cdata = null;
            try {
                // The value is collapsed and written as character data. If the adapter throws, the
                // error is reported and cdata stays null.
                cdata = Adapters.collapsedStringAdapterAdapter.marshal(value);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(xmlString, "value", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            writer.writeCharacters(cdata);
        }
        runtimeContext.afterMarshal(xmlString, LifecycleCallback.NONE);
    }

}
