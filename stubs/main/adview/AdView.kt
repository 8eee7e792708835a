// Stand-in for the ads SDK's banner view: no ad server can be reached here, so it is a plain
// placeholder of the size it is given, grey until an ad is loaded and then showing "Ad". As from a
// server, the ad arrives later: after the current layout pass, which then lays the banner out.
package adview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

class AdView(context: Context, private val adWidth: Int, private val adHeight: Int) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
    }

    fun loadAd() {
        post {
            text = "Ad"
            setBackgroundColor(Color.YELLOW)
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(adWidth, adHeight)
}
