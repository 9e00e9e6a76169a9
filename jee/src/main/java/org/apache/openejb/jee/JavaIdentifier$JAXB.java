/*
 * Maps a java-identifierType element to a JavaIdentifier and back over the sxc stream types. Every
 * public entry point, static or instance, forwards to _read or _write. Those two substitute a
 * fresh RuntimeContext for a null one. _read returns null on xsi:nil, rejects a foreign xsi:type,
 * then takes the id attribute and the element text. _write refuses any class but JavaIdentifier
 * itself and emits the id before the text, since a StAX writer closes the start tag once
 * characters are written.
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

/**
 * Reader and writer for JavaIdentifier, bound to java-identifierType. It accepts no subclass.
 */
public class JavaIdentifier$JAXB
    extends JAXBObject<JavaIdentifier> {

    public JavaIdentifier$JAXB() {
        // Registered under java-identifierType in the javaee namespace, with no subclasses listed.
        super(JavaIdentifier.class, null, new QName("http://java.sun.com/xml/ns/javaee", "java-identifierType"), new Class[0]);
    }

    public static JavaIdentifier readJavaIdentifier(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public static void writeJavaIdentifier(XoXMLStreamWriter writer, JavaIdentifier javaIdentifier, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, javaIdentifier, runtimeContext);
    }

    public void write(XoXMLStreamWriter writer, JavaIdentifier javaIdentifier, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, javaIdentifier, runtimeContext);
    }

    public final static JavaIdentifier _read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        if (reader.isXsiNil()) {
            // xsi:nil maps to null; no object is created and no callback runs.
            return null;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        final JavaIdentifier javaIdentifier = new JavaIdentifier();
        runtimeContext.beforeUnmarshal(javaIdentifier, LifecycleCallback.NONE);
        final QName xsiType = reader.getXsiType();
        // Without an xsi:type the element is taken as this type. With one, its local part and
        // namespace must name java-identifierType in the javaee namespace, or unexpectedXsiType
        // decides the result after beforeUnmarshal has already run.
        if (xsiType != null) {
            if (("java-identifierType" != xsiType.getLocalPart()) || ("http://java.sun.com/xml/ns/javaee" != xsiType.getNamespaceURI())) {
                return runtimeContext.unexpectedXsiType(reader, JavaIdentifier.class);
            }
        }
        // Same id rule as the other bindings: the id must have no namespace, xsi attributes pass
        // silently, and others are reported.
        for (Attribute attribute : reader.getAttributes()) {
            if (("id" == attribute.getLocalName())&&(("" == attribute.getNamespace())||(attribute.getNamespace() == null))) {
                // Collapsing happens before addXmlId, so an id written as ' j1 ' is registered and
                // stored as 'j1'.
                String id = Adapters.collapsedStringAdapterAdapter.unmarshal(attribute.getValue());
                runtimeContext.addXmlId(reader, id, javaIdentifier);
                javaIdentifier.id = id;
            } else {
                // Any attribute in the XML Schema instance namespace passes without a report,
                // since nil and type were read through the reader's own methods.
                if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI != attribute.getNamespace()) {
                    // Reported with the unqualified id as the only expected name.
                    runtimeContext.unexpectedAttribute(attribute, new QName[] { new QName("", "id") });
                }
            }
        }
        // Text is read before the child loop. The collapsing adapter trims the ends and folds
        // inner whitespace runs, so "  a   b " becomes "a b".
        final String cdata = reader.getElementText();
        String value = null;
        {
            boolean success = false;
            try {
                value = Adapters.collapsedStringAdapterAdapter.unmarshal(cdata);
                success = true;
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(reader, CollapsedStringAdapter.class, String.class, String.class, e);
            }
            // If the adapter fails, the error is reported and value is left as the new object had
            // it.
            if (success) {
                javaIdentifier.value = value;
            }
        }
        // child elements are consumed and ignored
        for (final XoXMLStreamReader child: reader.getChildElements()) {
        }
        // afterUnmarshal comes last, after the children are drained, so callbacks see the id and
        // value already set.
        runtimeContext.afterUnmarshal(javaIdentifier, LifecycleCallback.NONE);
        return javaIdentifier;
    }

    public final JavaIdentifier read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public final static void _write(XoXMLStreamWriter writer, JavaIdentifier javaIdentifier, RuntimeContext runtimeContext)
        throws Exception {
        if (javaIdentifier == null) {
            // Null is written as xsi:nil inside the element the caller already opened, and nothing
            // else happens.
            writer.writeXsiNil();
            return;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        // Exact class comparison: an instance of any subclass goes to unexpectedSubclass with an
        // empty list of allowed subclasses, and nothing is written.
        if (JavaIdentifier.class != javaIdentifier.getClass()) {
            runtimeContext.unexpectedSubclass(writer, javaIdentifier, JavaIdentifier.class, new Class[0]);
            return;
        }
        runtimeContext.beforeMarshal(javaIdentifier, LifecycleCallback.NONE);
        final String id = javaIdentifier.id;
        // Only a non-null id becomes an attribute, written with no prefix or namespace to match
        // what _read accepts.
        if (id != null) {
            String javaId = null;
            try {
                javaId = Adapters.collapsedStringAdapterAdapter.marshal(id);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(javaIdentifier, "id", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            writer.writeAttribute("", "", "id", javaId);
        }
        final String value = javaIdentifier.value;
        {
            String cdata = null;
            try {
                cdata = Adapters.collapsedStringAdapterAdapter.marshal(value);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(javaIdentifier, "value", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            // Characters follow the attribute; once text is written the start tag is closed, so
            // this order must stay.
            writer.writeCharacters(cdata);
        }
        // afterMarshal follows the text, so it runs after everything for this object has been
        // written.
        runtimeContext.afterMarshal(javaIdentifier, LifecycleCallback.NONE);
    }

}
