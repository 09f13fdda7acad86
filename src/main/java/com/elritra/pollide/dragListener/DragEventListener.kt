package com.elritra.pollide.dragListener

import android.view.DragEvent
import android.view.View

class DragEventListener(
        var dragListener: DragListener) : View.OnDragListener {

    /*
    *  객체의 OnDragListener 에 구현되어 드래그 동작시 호출됨
    * */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        return dragListener.onDrag(v, event)
    }

    /*
    * 드래그 동작을 처리할 리스너를 정의
    * */
    interface DragListener {
        fun onDrag(v: View?, event: DragEvent?): Boolean
    }
}
