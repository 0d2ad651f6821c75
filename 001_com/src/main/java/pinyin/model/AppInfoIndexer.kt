package pinyin.model

import com.ml.custom.icon.db.AppInfo
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Fills the pinyin fields of each item from its zh() text. A Chinese character becomes its first
 * (most common) reading in lower case without tone, 'ü' written as 'v'; any other character is kept
 * as it is. For example "微信" gives pinyins "weixin", firstChars "wx" and firstChar 'W'.
 */
object AppInfoIndexer {
    private val format = HanyuPinyinOutputFormat().apply {
        setCaseType(HanyuPinyinCaseType.LOWERCASE)
        setToneType(HanyuPinyinToneType.WITHOUT_TONE)
        setVCharType(HanyuPinyinVCharType.WITH_V)
    }

    /**
     * Changes each item in place; the list is not reordered.
     */
    fun index(list: MutableList<AppInfo>) {
        list.forEach { item ->
            val zh = item.zh()
            // A character that is not Chinese stays as it is; for example, "微信2" gives "weixin2"
            // and firstChars "wx2".
            val syllables = zh.map { pinyinOf(it) ?: it.toString() }
            val pinyins = syllables.joinToString("")
            item.setPinyins(pinyins)
            // A count of characters, for example 6 for "weixin".
            item.setPinyinsTotalLength(pinyins.length)
            item.setFirstChars(syllables.joinToString("") { it.take(1) })
            // Upper case, so "chrome" and "Chrome" share the letter 'C'. An empty name leaves
            // firstChar unset.
            zh.firstOrNull()?.let { item.setFirstChar((pinyinOf(it)?.first() ?: it).uppercaseChar()) }
        }
    }

    /**
     * pinyin4j gives null for a character it does not know, that is anything not Chinese.
     */
    private fun pinyinOf(c: Char): String? =
        PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()
}
