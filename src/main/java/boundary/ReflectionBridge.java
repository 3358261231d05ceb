package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Gives an object from another class loader the shape of one of our interfaces: every call on
 * the result goes to the handler.
 */
public final class ReflectionBridge {
    public static Object castTo(Class<?> boundaryInterface, InvocationHandler handler) {
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class<?>[] {boundaryInterface}, handler);
    }
}
