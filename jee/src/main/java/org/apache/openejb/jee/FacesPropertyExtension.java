package org.apache.openejb.jee;

/**
 * A faces-config property extension: an optional id and the extension content.
 */
public class FacesPropertyExtension {

    String id;
    java.util.List<Object> any;

}
