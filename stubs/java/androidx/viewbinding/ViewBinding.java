// 替身：androidx.viewbinding（仓库不提供），只含绑定类调用的成员
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
