// Stand-in for Alignment of com.xiaofeng.android:flowlayoutmanager, which no registry here serves:
// the side that FlowLayoutManager lines its rows up against.
package com.xiaofeng.flowlayoutmanager

enum class Alignment { LEFT, RIGHT }
