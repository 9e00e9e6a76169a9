/*
 * Holds single shared adapter instances used by the generated readers and writers, such as the
 * whitespace-collapsing adapter for ids and text.
 */
package org.apache.openejb.jee.oejb3;

import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;

public class Adapters {

    public final static CollapsedStringAdapter collapsedStringAdapterAdapter = new CollapsedStringAdapter();
    public final static PropertiesAdapter propertiesAdapterAdapter = new PropertiesAdapter();

}
