/*
 * Converts between a display-nameType element and a DisplayName over the sxc stream types. The
 * static _read and _write hold all the logic; readDisplayName, writeDisplayName and the instance
 * read and write only forward to them. Each of the two replaces a null RuntimeContext with a fresh
 * one. Reading checks nil and xsi:type, takes the id attribute, then the collapsed text. Writing
 * emits the id attribute before the text, because a StAX writer closes the start tag once
 * characters are written. Lifecycle callbacks bracket each read or write that gets past these
 * checks.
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
 * Reader and writer for DisplayName, bound to display-nameType. It accepts no subclass.
 */
public class DisplayName$JAXB
    extends JAXBObject<DisplayName> {

    public DisplayName$JAXB() {
        // Registers the class under display-nameType in the javaee namespace, with an empty array
        // of subclasses.
        super(DisplayName.class, null, new QName("http://java.sun.com/xml/ns/javaee", "display-nameType"), new Class[0]);
    }

    public static DisplayName readDisplayName(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public static void writeDisplayName(XoXMLStreamWriter writer, DisplayName displayName, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, displayName, runtimeContext);
    }

    public void write(XoXMLStreamWriter writer, DisplayName displayName, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, displayName, runtimeContext);
    }

    public final static DisplayName _read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        // A nil element yields null before any object or context is created.
        if (reader.isXsiNil()) {
            return null;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        final DisplayName displayName = new DisplayName();
        // beforeUnmarshal runs before the type check, so an xsi:type mismatch returns with this
        // callback made but afterUnmarshal never called.
        runtimeContext.beforeUnmarshal(displayName, LifecycleCallback.NONE);
        final QName xsiType = reader.getXsiType();
        if (xsiType != null) {
            // A present xsi:type whose local part or namespace differs from display-nameType in
            // the javaee namespace goes to unexpectedXsiType, and whatever that returns replaces
            // the new object.
            if (("display-nameType" != xsiType.getLocalPart()) || ("http://java.sun.com/xml/ns/javaee" != xsiType.getNamespaceURI())) {
                return runtimeContext.unexpectedXsiType(reader, DisplayName.class);
            }
        }
        // Same id rule as the other bindings: the id must have no namespace, xsi attributes pass
        // silently, and others are reported.
        for (Attribute attribute : reader.getAttributes()) {
            if (("id" == attribute.getLocalName())&&(("" == attribute.getNamespace())||(attribute.getNamespace() == null))) {
                // The id is collapsed first, so the value registered with addXmlId and the stored
                // field agree; ' d1 ' becomes 'd1'.
                String id = Adapters.collapsedStringAdapterAdapter.unmarshal(attribute.getValue());
                runtimeContext.addXmlId(reader, id, displayName);
                displayName.id = id;
            } else {
                // Attributes in the XML Schema instance namespace, such as xsi:type and xsi:nil,
                // were handled above through the reader and are skipped here.
                if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI != attribute.getNamespace()) {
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
                displayName.value = value;
            }
        }
        // child elements are consumed and ignored
        for (final XoXMLStreamReader child: reader.getChildElements()) {
        }
        // afterUnmarshal comes only once the text and the children are consumed, so it sees the
        // finished object.
        runtimeContext.afterUnmarshal(displayName, LifecycleCallback.NONE);
        return displayName;
    }

    public final DisplayName read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public final static void _write(XoXMLStreamWriter writer, DisplayName displayName, RuntimeContext runtimeContext)
        throws Exception {
        if (displayName == null) {
            // A null object is written as xsi:nil on the element the caller opened, with no
            // lifecycle calls.
            writer.writeXsiNil();
            return;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        // The class must match exactly, so even a subclass is sent to unexpectedSubclass and
        // nothing is written.
        if (DisplayName.class != displayName.getClass()) {
            runtimeContext.unexpectedSubclass(writer, displayName, DisplayName.class, new Class[0]);
            return;
        }
        runtimeContext.beforeMarshal(displayName, LifecycleCallback.NONE);
        final String id = displayName.id;
        // A null id writes no attribute at all, so reading the output back leaves id null.
        if (id != null) {
            String javaId = null;
            try {
                javaId = Adapters.collapsedStringAdapterAdapter.marshal(id);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(displayName, "id", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            writer.writeAttribute("", "", "id", javaId);
        }
        final String value = displayName.value;
        {
            String cdata = null;
            try {
                cdata = Adapters.collapsedStringAdapterAdapter.marshal(value);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(displayName, "value", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            // The text goes out after the id attribute; writing characters closes the start tag,
            // so no attribute can follow.
            writer.writeCharacters(cdata);
        }
        runtimeContext.afterMarshal(displayName, LifecycleCallback.NONE);
    }

}
