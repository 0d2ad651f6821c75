/*
 * Contract for items that store pinyin strings, first characters and a total pinyin length.
 */
package pinyin.model

interface PinyinItem {
    fun getPinyins(): String
    fun setFirstChar(firstChar: Char)
    fun setFirstChars(firstChars: String)
    fun setPinyins(pinyins: String)
    fun setPinyinsTotalLength(length: Int)
    fun zh(): String
}
