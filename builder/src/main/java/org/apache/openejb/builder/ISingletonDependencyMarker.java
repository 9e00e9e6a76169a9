package org.apache.openejb.builder;

/**
 * Keys used to mark singleton dependencies.
 */
public interface ISingletonDependencyMarker
{

    /**
     * Key for the dependencies.
     */
    String DEPENDENCIES = "dependencies";

    /**
     * Key for the bean.
     */
    String BEAN = "bean";
}
