/*
 * RxJava helpers for working with menus and tags from JSON definitions. menusOfType flattens the
 * main-menu sections of each cached definition into their menu items and keeps those with the
 * requested content type. tagInSection and allTags are reusable operator pieces, one for filtering
 * tags by section and one for turning a definition into a stream of its tags. A null at any level
 * becomes an empty stream or a false test rather than an error.
 */
package app.core;

import app.market2.MarketRepository;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Menu;
import de.oblefen.net.common.data.model.MenuSection;
import de.oblefen.net.common.data.model.Tag;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.util.List;

public class MenuFilters {
    /**
     * Nothing runs until the result is subscribed. Because fromIterable is synchronous, each
     * definition's matching menus come out in section order and then item order.
     */
    public static Observable<Menu> menusOfType(final int type, final MarketRepository marketRepository) {
        return marketRepository.getCachedDefinitions()
                .flatMap(new Function<JsonDefinition, Observable<MenuSection>>() {
                    @Override
                    public Observable<MenuSection> apply(final JsonDefinition definition) {
                        List<MenuSection> menuSections = definition != null ? definition.mainMenu() : null;
                        // Yields Observable.empty() when the definition or its main menu is
                        // missing, as allTags below does.
                        return menuSections != null ? Observable.fromIterable(menuSections) : Observable.<MenuSection>empty();
                    }
                })
                .flatMap(new Function<MenuSection, Observable<Menu>>() {
                    @Override
                    public Observable<Menu> apply(MenuSection menuSection) {
                        // A null section or a null item list contributes no menus.
                        List<Menu> menus = menuSection != null ? menuSection.items() : null;
                        return menus != null ? Observable.fromIterable(menus) : Observable.<Menu>empty();
                    }
                })
                .filter(new Predicate<Menu>() {
                    @Override
                    public boolean test(Menu menu) {
                        // Null menus are dropped before htmlContentType is compared with the
                        // requested type.
                        return menu != null && menu.htmlContentType() == type;
                    }
                });
    }

    /**
     * Returns false for a null tag or a tag with no section. section itself must be non-null,
     * because contentEquals(null) throws a NullPointerException once a tag has a section.
     */
    public static Predicate<Tag> tagInSection(final String section) {
        return new Predicate<Tag>() {
            @Override
            public boolean test(Tag tag) throws Exception {
                String tagSection = tag != null ? tag.section() : null;
                return tagSection != null && tagSection.contentEquals(section);
            }
        };
    }

    /**
     * Meant for flatMap, for example definitions.flatMap(allTags()).filter(tagInSection(name)). A
     * null definition or a null tag list yields an empty stream.
     */
    public static Function<JsonDefinition, Observable<Tag>> allTags() {
        return new Function<JsonDefinition, Observable<Tag>>() {
            @Override
            public Observable<Tag> apply(JsonDefinition jsonDefinition) throws Exception {
                List<Tag> tags = jsonDefinition != null ? jsonDefinition.tags() : null;
                return tags == null ? Observable.<Tag>empty() :
                        Observable.fromIterable(tags);
            }
        };
    }
}
