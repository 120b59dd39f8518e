/*
 * Presents a list of ClassMemberScope objects as one scope. Name collectors build a new list by
 * concatenating every scope's result in list order. List-filling methods let each scope append to
 * the caller's single list. transformProperty chains the scopes so that each one gets the previous
 * result. With an empty inner list, the collectors return empty lists and transformProperty
 * returns its argument unchanged.
 */
package xo

import declarations.Declaration
import descriptors.ClassDescriptor
import names.Name
import properties.PropertyDescriptor
import resolve.ResolveContext

// Forwards every call to each of the inner scopes in turn.
class CompositeMemberScope(val inner: List<ClassMemberScope>) : ClassMemberScope {
    override fun collectFunctions(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {
        val acc = ArrayList<Name>()
        // Results are appended without removing duplicates. For example, scopes returning [a, b]
        // and [b] give [a, b, b].
        inner.forEach { acc.addAll(it.collectFunctions(thisDescriptor, c)) }
        return acc
    }

    override fun collectFunctionsByName(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>, c: ResolveContext) {
        // Every scope appends to the same list, so later scopes see earlier additions, and the
        // order of inner decides the order of the entries.
        inner.forEach { delegate ->
            delegate.collectFunctionsByName(thisDescriptor, name, list, c)
        }
    }

    override fun collectClassifiers(thisDescriptor: ClassDescriptor, list: ArrayList<Any>, c: ResolveContext) {
        inner.forEach { it.collectClassifiers(thisDescriptor, list, c) }
    }

    override fun collectProperties(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {

        val acc = ArrayList<Name>()
        inner.forEach { acc.addAll(it.collectProperties(thisDescriptor, c)) }
        return acc
    }

    override fun collectNestedClasses(thisDescriptor: ClassDescriptor, c: ResolveContext): ArrayList<Name> {

        val acc = ArrayList<Name>()
        inner.forEach { acc.addAll(it.collectNestedClasses(thisDescriptor, c)) }
        return acc
    }

    override fun collectConstructors(thisDescriptor: ClassDescriptor, name: Name, declaration: Declaration?, c: ResolveContext) {
        inner.forEach { it.collectConstructors(thisDescriptor, name, declaration, c) }
    }

    override fun transformProperty(thisDescriptor: ClassDescriptor?, propertyDescriptor: PropertyDescriptor, c: ResolveContext): PropertyDescriptor {

        var propertyDescriptor1 = propertyDescriptor
        // Each scope receives the descriptor returned by the one before it. With scopes A then B,
        // the result is B applied to A's output for the original descriptor.
        inner.forEach { scope -> propertyDescriptor1 = scope.transformProperty(thisDescriptor, propertyDescriptor1, c)
            .also { propertyDescriptor1 = it } }
        return propertyDescriptor1
    }

    override fun collectSupertypes(thisDescriptor: ClassDescriptor, name: Name, list: ArrayList<Any>, c: ResolveContext) {
        // As in the other list-filling methods, supertypes from all scopes accumulate in the one
        // list, in the order of inner.
        inner.forEach { it.collectSupertypes(thisDescriptor, name, list, c) }
    }
}
