package io.privonor.wave

import java.lang.reflect.Field

/** Mapper from a class to the fields it declares, used when walking class hierarchies. */
internal object DeclaredFieldsMapper : (Class<*>) -> Sequence<Field> {
    override fun invoke(it: Class<*>): Sequence<Field> = it.declaredFields.asSequence()
}
