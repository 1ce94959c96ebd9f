/*
 * Stand-in for RxHttp (rxhttp.wrapper.parse.TypeParser): a Parser that knows the type it produces,
 * in types[0], given to the constructor or taken from the subclass's type argument.
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeParser<T> implements Parser<T> {

    protected Type[] types;

    /** Takes the type from the generic superclass, e.g. {@code new MyParser<Foo>() {}} gives Foo. */
    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " has no type argument; pass the type to the constructor");
        }
        Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        if (!(argument instanceof Class) && !(argument instanceof ParameterizedType)) {
            throw new IllegalStateException(getClass() + " has no concrete type argument: " + argument);
        }
        types = new Type[]{argument};
    }

    public TypeParser(Type type) {
        if (type == null) {
            throw new NullPointerException("type == null");
        }
        types = new Type[]{type};
    }
}
