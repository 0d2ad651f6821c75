/*
 * Small string helpers: plain concatenation, a builder started with some text, and a one-line
 * description of a RecyclerView.
 */
package app.text;

import androidx.recyclerview.widget.RecyclerView;

public class StringHelper {

    public static String concat(String a, String b){
        return a + b;
    }

    public static String concatThree(String a, String b, String c){
        return a + b + c;
    }

    public static StringBuilder newBuilder(String start){
        StringBuilder sb = new StringBuilder();
        return sb.append(start);
    }

    /**
     * Appends to the caller's builder, so sb itself is changed. It returns the whole builder
     * content, e.g. prefix + " <view>, adapter:<adapter>, layout:<manager>, context:<context>".
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder sb){
        return sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext()).toString();
    }
}
