/*
 * Converts between Properties-format text and a Properties object with the JDK load and store
 * methods.
 */
package org.apache.openejb.jee.oejb3;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Binds text in the java.util.Properties format to a Properties object and back.
 */
public class PropertiesAdapter extends XmlAdapter<String, Properties> {

    public Properties unmarshal(String text) throws Exception {
        final Properties properties = new Properties();
        properties.load(new StringReader(text));
        return properties;
    }

    public String marshal(Properties properties) throws Exception {
        final StringWriter writer = new StringWriter();
        // store with a null comment still writes a timestamp comment line first; load skips
        // comment lines, so marshal then unmarshal gives equal entries.
        properties.store(writer, null);
        return writer.toString();
    }

}
