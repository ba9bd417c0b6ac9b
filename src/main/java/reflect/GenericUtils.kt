package reflect

import java.lang.reflect.ParameterizedType

object GenericUtils {
    /** The first type argument, up the superclasses of [clazz], that is a subclass of [bound]. */
    @JvmStatic
    fun findGenericClass(clazz: Class<*>, bound: Class<*>): Class<*> {
        var type = clazz.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType) {
                type.actualTypeArguments.filterIsInstance<Class<*>>().firstOrNull { bound.isAssignableFrom(it) }?.let { return it }
                type = (type.rawType as Class<*>).genericSuperclass
            } else {
                type = (type as Class<*>).genericSuperclass
            }
        }
        throw IllegalArgumentException("no ${bound.simpleName} type argument in ${clazz.name}")
    }
}
