package app.gl;

/** The GL stand-in: a GL20 whose every call does nothing (and answers 0, false or null). */
public final class NoGL {
    public static final com.badlogic.gdx.graphics.GL20 GL = (com.badlogic.gdx.graphics.GL20) java.lang.reflect.Proxy.newProxyInstance(
            NoGL.class.getClassLoader(), new Class<?>[]{com.badlogic.gdx.graphics.GL20.class}, (proxy, method, args) -> {
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == float.class) return 0f;
                if (r == long.class) return 0L;
                return null;
            });
}
