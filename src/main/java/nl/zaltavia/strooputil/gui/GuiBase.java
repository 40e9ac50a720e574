/*
 * Base for paged GUIs: a subclass supplies the first page, and openGUI builds it inside a
 * scheduled task marked async, then opens either that page or a later linked page for the player.
 * Any error while building or opening the page is logged and reported to the player as a message.
 */
package nl.zaltavia.strooputil.gui;

import net.minecraft.entity.player.ServerPlayerEntity;

import nl.zaltavia.strooputil.gui.api.UIManager;
import nl.zaltavia.strooputil.gui.api.helpers.PaginationHelper;
import nl.zaltavia.strooputil.gui.api.page.GooeyPage;
import nl.zaltavia.strooputil.gui.api.page.LinkedPage;
import nl.zaltavia.strooputil.scheduler.Task;
import nl.zaltavia.strooputil.text.TextHelper;

public abstract class GuiBase {
    public final ServerPlayerEntity source;
    /**
     * Replaced with a fresh loadPage result on every openGUI run.
     */
    public GooeyPage page;

    public GuiBase(ServerPlayerEntity source) {
        this.source = source;
    }

    public void openGUI(int pageNumber, int delay) {
        Task.builder().async().delay(delay).execute(() -> {
            try {
                page = loadPage();
                // Page 1, or any page that is not a LinkedPage, opens as loaded, so the page
                // number is ignored for unlinked pages.
                if (pageNumber == 1 || !(page instanceof LinkedPage)) {
                    UIManager.openUIForcefully(source, page);
                    return;
                }
                LinkedPage targetPage = PaginationHelper.getPage((LinkedPage) page, pageNumber);
                if (targetPage != null) {
                    UIManager.openUIForcefully(source, targetPage);
                } else {
                    UIManager.openUIForcefully(source, page);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                TextHelper.sendMessage(source, TextHelper.getText("&cSomething went wrong while loading the GUI! The error has been logged."));
            }
        }).submit();
    }

    public void openGUI(int page) {
        // Uses a delay of 1.
        openGUI(page, 1);
    }

    public void openGUI() {
        openGUI(1, 1);
    }

    /**
     * Called inside the scheduled async task on every openGUI call, so a new page is built each
     * time the GUI opens.
     */
    protected abstract GooeyPage loadPage();

}
