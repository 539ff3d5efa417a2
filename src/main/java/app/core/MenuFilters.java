package app.core;

import app.market2.MarketRepository;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.data.model.MenuSection;
import de.oblefen.net.common.data.model.Tag;

import java.util.List;

public class MenuFilters {
    /**
     * The first function yields a definition's main menu sections and the second each section's
     * items. The predicate keeps only menus whose htmlContentType equals type.
     */
    public static g8.g_2<Menu> menusOfType(final int type, final MarketRepository marketRepository) {
        return marketRepository.getCachedDefinitions()
                .F(new l8.f_2<JsonDefinition, g8.g_2<MenuSection>>() {
                    @Override
                    public g8.g_2<MenuSection> apply(final JsonDefinition definition) {
                        List<MenuSection> menuSections = definition != null ? definition.mainMenu() : null;
                        // Yields g8.g_2.B() when the definition or its main menu is
                        // missing, as allTags below does.
                        return menuSections != null ? g8.g_2.N(menuSections) : g8.g_2.<MenuSection>B();
                    }
                })
                .F(new l8.f_2<MenuSection, g8.g_2<Menu>>() {
                    @Override
                    public g8.g_2<Menu> apply(MenuSection menuSection) {
                        List<Menu> menus = menuSection != null ? menuSection.items() : null;
                        return menus != null ? g8.g_2.N(menus) : g8.g_2.<Menu>B();
                    }
                })
                .E(new l8.h_2<Menu>() {
                    @Override
                    public boolean a(Menu menu) {
                        // Null menus never pass.
                        return menu != null && menu.htmlContentType() == type;
                    }
                });
    }

    public static l8.h_2<Tag> tagInSection(final String section) {
        return new l8.h_2<Tag>() {
            @Override
            public boolean a(Tag tag) throws Exception {
                String tagSection = tag != null ? tag.section() : null;
                // section must not be null: once a tag has a section, contentEquals throws for a
                // null argument.
                return tagSection != null && tagSection.contentEquals(section);
            }
        };
    }

    public static l8.f_2<JsonDefinition, g8.g_2<Tag>> allTags() {
        return new l8.f_2<JsonDefinition, g8.g_2<Tag>>() {
            @Override
            public g8.g_2<Tag> apply(JsonDefinition jsonDefinition) throws Exception {
                List<Tag> tags = jsonDefinition != null ? jsonDefinition.tags() : null;
                // A missing definition or tag list gives B() rather than null.
                return tags == null ? g8.g_2.<Tag>B() :
                        g8.g_2.N(tags);
            }
        };
    }
}
