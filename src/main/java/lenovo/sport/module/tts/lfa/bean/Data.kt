package lenovo.sport.module.tts.lfa.bean

import com.google.gson.Gson

data class Data(
    val lattice: List<Base>
) {
    // Joins the first candidate word of every word entry into one text
    fun getResult(g: Gson): String {
        val result = StringBuffer()
        lattice.forEach {
            // Each lattice entry needs its own second parse, because json_1best is a string.
            val section = g.fromJson(it.json_1best, Section::class.java)
            section.st.rt.forEach {
                it.ws.forEach {
                    // Only the first candidate is used, so an empty cw list throws here.
                    result.append(it.cw[0].w)
                }
            }
        }
        return result.toString()
    }
}
