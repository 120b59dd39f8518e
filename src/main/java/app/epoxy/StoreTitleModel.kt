package app.epoxy

import app.base.ui.ViewBindingHolder
import kr.co.quavorix.brandi_app.databinding.EpoxyItemOrderStoreTitleBinding

/**
 * 스토어명 라벨 모델
 */
class StoreTitleModel()
    : ViewBindingHolder<EpoxyItemOrderStoreTitleBinding>(EpoxyItemOrderStoreTitleBinding::bind)
