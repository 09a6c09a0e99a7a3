/*
 * A callback from list adapters to their screen that names the row's type, position and child
 * position.
 */
package com.privatra.day.adapter;

public interface RecyclerViewClickListener {

    void itemclick(String type, int position, int child_position);

    void itemlikeclick(String type, int position, int child_position);
}
