/*
 * Lays out the recipient, address and optional delivery-message sections of a FieldStyle, each in
 * its own SectionContainer, with dividers in one shared line color between them. RecipientInfo and
 * AddressInfo get the whole FieldStyle. DeliveryMessage gets only the message part of its customer
 * info.
 */
package app.delivery.ui;

import app.orders.SectionContainerKt;
import app.theme.AppColors;

import brandi.response.DeliveryDetailUiState;
import brandi.response.DeliveryDetailUiState.FieldStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import app.ui.compose.ComposeJavaBridges;

public final class DeliveryInfoSection implements Function2 {
    public final DeliveryDetailUiState.FieldStyle info;

    public DeliveryInfoSection(DeliveryDetailUiState.FieldStyle fieldStyle) {
        this.info = fieldStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long lineColor = AppColors.lineColor();
            // The first divider spans the full width. The later ones pad the modifier with 16 and
            // 0 first.
            ComposeJavaBridges.horizontalDivider(Modifier.Companion, 1, lineColor, composer, 48);
            FieldStyle fieldStyle = this.info;
            // Each composableLambda has its own fixed key, so Compose can tell the three section
            // bodies apart across recompositions.
            SectionContainerKt.SectionContainer((Function2) ComposableLambdaKt.composableLambda(composer, -849334279, true, new RecipientInfo(fieldStyle)), composer, 6);
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            int i = 2;
            ComposeJavaBridges.horizontalDivider(ComposeJavaBridges.padding(modifier, 16, 0), 1, lineColor, composer, 54);
            SectionContainerKt.SectionContainer((Function2) ComposableLambdaKt.composableLambda(composer, 112327394, true, new AddressInfo(fieldStyle)), composer, 6);
            FieldStyle.CustomerInfo customerInfo = fieldStyle.customerInfo;
            FieldStyle.CustomerInfo.MessageInfo message = customerInfo != null ? customerInfo.message : null;
            // With no customer info or no message, neither the third divider nor the message
            // section is drawn, and the block ends after the address.
            if (message != null) {
                ComposeJavaBridges.horizontalDivider(ComposeJavaBridges.padding(modifier, 16, 0), 1, lineColor, composer, 54);
                SectionContainerKt.SectionContainer((Function2) ComposableLambdaKt.composableLambda(composer, -1825511049, true, new DeliveryMessage(message)), composer, 6);
            }
        }
        return Unit.INSTANCE;
    }
}
