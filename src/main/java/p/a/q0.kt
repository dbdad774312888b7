package p.a

/**
 * Handler node registered in a job's list; [d] takes it out of that list again.
 */
abstract class q0<out J : n0>(
    @JvmField val k: J
) : o(), a0_2, j0 {
    override fun b(): Boolean = true
    override fun a(): t0? = null
    /**
     * The loop rereads the state because the compare-and-set fails if another thread changes it
     * first.
     */
    override fun d() {
        val r = k as r0
        while (true) {
            val state = r.d()
            when {
                state !is q0<*> -> { // the job's state is not a single node
                    if (state is j0 && state.a() != null) l() // the state holds a list: unlink this node from it
                    return
                }
                state !== this -> return // another node is the job's state
                // The single-node state is swapped for s0.f only while it is still this node.
                r0.h
                    .compareAndSet(r, state, s0.f) -> return // removed
                else -> { } // retry otherwise
            }
        }
    }
    override fun toString(): String = "${javaClass.simpleName}@${g.i.a.a.v(this)}[job@${g.i.a.a.v(k)}]"
}
