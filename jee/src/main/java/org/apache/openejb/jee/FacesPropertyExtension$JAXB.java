/*
 * Reads and writes FacesPropertyExtension objects as the faces-config-property-extensionType
 * element over SXC streams. Reading builds a new instance, takes the optional id attribute, and
 * stores each child element in document order as an untyped entry in the any list. Writing emits
 * id as an attribute, then hands each any entry back to the runtime context to serialise. Both
 * directions are wrapped in the context's before and after lifecycle callbacks. The static and
 * instance read and write entry points all funnel into _read and _write.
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

public class FacesPropertyExtension$JAXB
    extends JAXBObject<FacesPropertyExtension> {

    /**
     * Registers the bound class under its javaee schema type name with an empty subclass list, so
     * only this exact type is expected on read and write.
     */
    public FacesPropertyExtension$JAXB() {
        super(FacesPropertyExtension.class, null,
              new QName("http://java.sun.com/xml/ns/javaee", "faces-config-property-extensionType"),
              new Class[0]);
    }

    public static FacesPropertyExtension readFacesPropertyExtension(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public static void writeFacesPropertyExtension(XoXMLStreamWriter writer, FacesPropertyExtension facesPropertyExtension, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, facesPropertyExtension, runtimeContext);
    }

    public void write(XoXMLStreamWriter writer, FacesPropertyExtension facesPropertyExtension, RuntimeContext runtimeContext)
        throws Exception {
        _write(writer, facesPropertyExtension, runtimeContext);
    }

    public final static FacesPropertyExtension _read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        // An xsi:nil element yields null before any object is created or any callback fires.
        if (reader.isXsiNil()) {
            return null;
        }
        // A caller may pass no context, so a fresh one is made; callbacks and XML id registration
        // need one.
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        final FacesPropertyExtension facesPropertyExtension = new FacesPropertyExtension();
        runtimeContext.beforeUnmarshal(facesPropertyExtension, LifecycleCallback.NONE);
        // any stays null until a child is seen, so an element with no children leaves the object's
        // list as constructed.
        java.util.List<Object> any = null;
        final QName xsiType = reader.getXsiType();
        if (xsiType != null) {
            // With no subclasses registered, any xsi:type other than this exact name goes to
            // unexpectedXsiType, and its result is returned in place of the new object.
            if (("faces-config-property-extensionType" != xsiType.getLocalPart()) || ("http://java.sun.com/xml/ns/javaee" != xsiType.getNamespaceURI())) {
                return runtimeContext.unexpectedXsiType(reader, FacesPropertyExtension.class);
            }
        }
        for (Attribute attribute : reader.getAttributes()) {
            // Only an unqualified id attribute is taken. For example, id="  a   b " is collapsed
            // by the adapter to "a b", then registered as an XML ID and stored.
            if (("id" == attribute.getLocalName())&&(("" == attribute.getNamespace())||(attribute.getNamespace() == null))) {
                String id = Adapters.collapsedStringAdapterAdapter.unmarshal(attribute.getValue());
                runtimeContext.addXmlId(reader, id, facesPropertyExtension);
                facesPropertyExtension.id = id;
            } else {
                // xsi attributes such as xsi:type and xsi:nil are passed over silently. Anything
                // else is reported with id given as the only expected attribute.
                if (XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI != attribute.getNamespace()) {
                    runtimeContext.unexpectedAttribute(attribute, new QName[] { new QName("", "id") });
                }
            }
        }
        for (XoXMLStreamReader child: reader.getChildElements()) {
            // On the first child only, the object's existing list is cleared and reused, or a new
            // ArrayList is made when there is none.
            if (any == null) {
                any = facesPropertyExtension.any;
                if (any!= null) {
                    any.clear();
                } else {
                    any = new java.util.ArrayList<Object> ();
                }
            }
            any.add(runtimeContext.readXmlAny(child, Object.class, true));
        }
        // The list is assigned back only when at least one child was read.
        if (any != null) {
            facesPropertyExtension.any = any;
        }
        runtimeContext.afterUnmarshal(facesPropertyExtension, LifecycleCallback.NONE);
        return facesPropertyExtension;
    }

    public final FacesPropertyExtension read(XoXMLStreamReader reader, RuntimeContext runtimeContext)
        throws Exception {
        return _read(reader, runtimeContext);
    }

    public final static void _write(XoXMLStreamWriter writer, FacesPropertyExtension facesPropertyExtension, RuntimeContext runtimeContext)
        throws Exception {
        // A null object is written as xsi:nil with no attributes or content.
        if (facesPropertyExtension == null) {
            writer.writeXsiNil();
            return;
        }
        if (runtimeContext == null) {
            runtimeContext = new RuntimeContext();
        }
        // The check is on the exact class. A subclass instance is passed to unexpectedSubclass,
        // and nothing else is written.
        if (FacesPropertyExtension.class != facesPropertyExtension.getClass()) {
            runtimeContext.unexpectedSubclass(writer, facesPropertyExtension, FacesPropertyExtension.class, new Class[0]);
            return;
        }
        runtimeContext.beforeMarshal(facesPropertyExtension, LifecycleCallback.NONE);
        final String id = facesPropertyExtension.id;
        if (id != null) {
            String javaId = null;
            try {
                // If the collapsing adapter throws, the error goes to the context and javaId stays
                // null.
                javaId = Adapters.collapsedStringAdapterAdapter.marshal(id);
            } catch (Exception e) {
                runtimeContext.xmlAdapterError(facesPropertyExtension, "id", CollapsedStringAdapter.class, String.class, String.class, e);
            }
            writer.writeAttribute("", "", "id", javaId);
        }
        final java.util.List<Object> any = facesPropertyExtension.any;
        // A null list writes no children. Otherwise each entry is written in list order.
        if (any != null) {
            for (final Object o: any) {
                runtimeContext.writeXmlAny(writer, facesPropertyExtension, "any", o);
            }
        }
        runtimeContext.afterMarshal(facesPropertyExtension, LifecycleCallback.NONE);
    }

}
