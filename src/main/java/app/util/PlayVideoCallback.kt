package app.util

import c.m.a.c_2
import c.m.a.m.b

class PlayVideoCallback : b() {
    override fun l(url: String?, vararg objects: Any?) {
        c_2.d().b(true)
    }
}
