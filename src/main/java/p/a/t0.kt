package p.a

import p.a.a.k

/**
 * Head of a job's list of [q0] handler nodes.
 */
class t0 : p.a.a.i(), j0 {
    override fun b(): Boolean = true
    override fun a(): t0 = this

    /**
     * The node listing is built only when w_2.a_4 is true.
     */
    override fun toString(): String = if (w_2.a_4) m("Active") else super.toString()

    /**
     * The list is circular with this head as its end marker; only q0 nodes are printed,
     * comma-separated.
     */
    fun m(state: String): String = buildString {
        append("List{")
        append(state)
        append("}[")
        var first = true
        var node = h() as k
        while (node != this@t0) {
            if (node is q0<*>) {
                if (first) first = false else append(", ")
                append(node)
            }
            node = node.i()
        }
        append("]")
    }
}
