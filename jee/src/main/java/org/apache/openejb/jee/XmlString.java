package org.apache.openejb.jee;

/**
 * A string element with an optional id, as bound by XmlString$JAXB.
 */
public class XmlString {

    String id;
    String value;

}
