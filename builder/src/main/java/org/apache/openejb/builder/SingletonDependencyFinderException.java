package org.apache.openejb.builder;

/**
 * Thrown when finding singleton dependencies fails.
 */
public class SingletonDependencyFinderException extends Exception
{

    /**
     * The SerialVersionUId
     */
    private static final long serialVersionUID = -6387836736704580303L;

    /**
     * Creates the exception without a message.
     */
    public SingletonDependencyFinderException()
    {
        // Message and cause stay null; the cause can still be set once through initCause.
        super();
    }

    /**
     * Creates the exception with a message and a cause.
     * 
     * @param message
     *            message
     * @param throwable
     *            source exception
     */
    public SingletonDependencyFinderException(String message, Throwable throwable)
    {
        // Both are kept as given, even when either is null.
        super(message, throwable);

    }

    /**
     * Creates the exception with a message.
     * 
     * @param message
     *            message
     */
    public SingletonDependencyFinderException(String message)
    {
        super(message);

    }

    /**
     * Creates the exception with a cause.
     * 
     * @param throwable
     *            source exception
     */
    public SingletonDependencyFinderException(Throwable throwable)
    {
        // The message becomes the cause's toString(), or null when the cause is null.
        super(throwable);
    }

}
