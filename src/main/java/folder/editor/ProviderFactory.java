package folder.editor;

import kotlin.jvm.functions.Function0;

public final class ProviderFactory implements Function0 {
    public final int id;

    public ProviderFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        // Only id 0 yields Close. Every other id, including negative ones, yields the app push
        // marketing event of the settings screen.
        if (id == 0) {
            return FolderEditorEffect.Close.INSTANCE;
        }
        return kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent.PushCategory.MarketingPush.AppPush.INSTANCE;
    }
}
