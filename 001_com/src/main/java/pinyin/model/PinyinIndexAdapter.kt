/*
 * Contract for adapters with letter index headers: creating and binding index view holders,
 * mapping positions to index ids and reacting to a chosen letter.
 */
package pinyin.model

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface PinyinIndexAdapter<T : RecyclerView.ViewHolder> {

    /**
     * 选中索引字母
     */
    fun onLetterSelected(letter: Char)

    /**
     * 创建索引的ViewHolder
     */
    fun createIndexViewHolder(parent: ViewGroup): T

    /**
     * 绑定索引的ViewHolder
     */
    fun bindIndexViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * 获取位置对应的索引id
     */
    fun getIndexId(position: Int): Long

    companion object
}
