package types.subst

import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.TypeSubstitution

/**
 * Holds type arguments by position: arguments[i] is substituted for parameters[i].
 */
class IndexedParametersSubstitution(
    val parameters: Array<TypeParameterDescriptor>,
    val arguments: Array<TypeProjection>,
    private val approximateCapturedTypes: Boolean = false
) : TypeSubstitution() {

    init {
        val length = parameters.size
        val length1 = arguments.size
    }

    /**
     * Copies the lists into arrays; captured-type approximation stays off for this form.
     */
    constructor(
        parameters: List<TypeParameterDescriptor>,
        argumentsList: List<TypeProjection>
    ) : this(
        parameters.toTypedArray(), argumentsList.toTypedArray()
    )

    /**
     * The substitution implementation here uses a trick:
     *
     * TypeParameterDescriptor has 'index' field.
     *
     * So, given a key whose constructor's declaration descriptor is a 'TypeParameterDescriptor', extract
     * its 'index' field and then use it for indexing the 'arguments' field.
     *
     * The parameter found at that index must have exactly the key parameter's type constructor,
     * otherwise no substitution is returned.
     */
    override fun get(key: KotlinType): TypeProjection? {
        // Only keys whose constructor is a type parameter can be substituted; any other type gives
        // null.
        val typeParameter = key.constructor.declarationDescriptor as? TypeParameterDescriptor
            ?: return null

        val index = typeParameter.index
        // The index alone is not enough: a parameter of another declaration can share the index,
        // so the constructor must match as well.
        return if (index < parameters.size && parameters[index].typeConstructor == typeParameter.typeConstructor) {
            arguments[index]
        } else null
    }

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return approximateCapturedTypes
    }
}
