/*
 * Callback for a tap on a list row, given the row's adapter position.
 */
package com.cyrimex.electronics.ui.base;

public interface RecyclerClickListener {

    void onClick(int position);
}
