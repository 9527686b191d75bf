/*
 * Stores a context as a chain in which each node adds one element to the context on its left,
 * ending in a plain element. Lookups walk from the newest element leftward, while fold visits
 * elements in the order they were added. Removal rebuilds only the nodes it must and collapses to
 * the bare element or left context where possible.
 */
package app.coroutine

import app.coroutine.CoroutineContext.Element
import app.coroutine.CoroutineContext.Key
import java.io.Serializable

// A context made of a left context with one more element appended to it.
internal class CombinedContext(private val left: CoroutineContext, private val element: Element) : CoroutineContext, Serializable {

	override fun <E : Element> get(key: Key<E>): E? {
		var cur: CombinedContext = this
		// Iterates rather than recursing, so long chains don't deepen the stack.
		while (true) {
			val a = cur.element[key]
			if (a != null) return a
			val next = cur.left
			if (next is CombinedContext) {
				cur = next
			} else {
				return next[key]
			}
		}
	}

	override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
		// Folding the left side first visits the oldest element first, so toString gives "[a, b]"
		// for elements a then b.
		return operation(left.fold(initial, operation), element)
	}

	override fun minusKey(key: Key<*>): CoroutineContext {
		// If the removed key is this node's element, the left context is the result unchanged.
		if (element[key] != null) return left
		val newLeft = left.minusKey(key)
		return when {
			// An unchanged left means the key was absent, so this node is reused; an empty left
			// leaves only the element.
			newLeft === left -> this
			newLeft === EmptyCoroutineContext -> element
			else -> CombinedContext(newLeft, element)
		}
	}

	// Number of elements; a combined context holds at least two.
	private fun size(): Int {
		var cur: CombinedContext = this
		var size = 2
		while (true) {
			cur = cur.left as? CombinedContext ?: return size
			size++
		}
	}

	private fun contains(element: Element): Boolean = get(element.key) == element

	private fun containsAll(context: CombinedContext): Boolean {
		var cur: CombinedContext = context
		while (true) {
			if (!contains(cur.element)) return false
			val next = cur.left
			if (next is CombinedContext) {
				cur = next
			} else {
				// The chain's last left is a single element.
				return contains(next as Element)
			}
		}
	}

	override fun equals(other: Any?): Boolean {
		// Equal when both hold the same number of elements and each element of this one is found
		// in other under its key, regardless of order.
		return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
	}

	override fun hashCode(): Int {
		return left.hashCode() + element.hashCode()
	}

	override fun toString(): String {
		return "[" + fold("", ElementFormatter) + "]"
	}

	private object ElementFormatter : Function2<String, Element, String> {
		override fun invoke(acc: String, element: Element): String {
			return if (acc.isEmpty()) {
				element.toString()
			} else {
				"$acc, $element"
			}
		}
	}
}
