package io.privonor.wave

/**
 * Gives a log tag's full name, for joining the tags of a report.
 */
object TagNameTransform : (QualifiedName) -> CharSequence {
    override fun invoke(tag: QualifiedName): CharSequence = tag.fullName.value as String
}
