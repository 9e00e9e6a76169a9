package org.apache.openejb.jee;

/**
 * An XmlString of the java-identifierType.
 */
public class JavaIdentifier extends XmlString {
}
