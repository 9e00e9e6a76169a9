package org.apache.openejb.jee;

/**
 * An XmlString of the display-nameType.
 */
public class DisplayName extends XmlString {
}
