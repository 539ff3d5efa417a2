/*
 * Keeps an ArrayList free of nulls by checking every single-element and bulk insertion or
 * replacement. A NullPointerException is thrown before the backing list changes, so a rejected
 * call leaves the list as it was.
 */
package com.rentavan.charts;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An {@link ArrayList} that rejects null elements, whilst allowing the list to be updated
 * after creation.
 */
class NonNullList<E> extends ArrayList<E>
{
    private static final long serialVersionUID = 8109538979144194735L;

    @Override
    public boolean add(E e)
    {
        checkNoNulls(e == null);
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c)
    {
        // Scans the whole collection first; a null anywhere in it rejects the entire batch, so
        // none of its elements are added.
        checkNoNulls(c.contains(null));
        return super.addAll(c);
    }

    @Override
    public E set(int index, E element)
    {
        checkNoNulls(element == null);
        return super.set(index, element);
    }

    NonNullList()
    {
        super();
    }

    private NonNullList(Collection<? extends E> c)
    {
        super(c);
    }

    @Override
    public void add(int index, E element)
    {
        checkNoNulls(element == null);
        super.add(index, element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c)
    {
        checkNoNulls(c.contains(null));
        return super.addAll(index, c);
    }

    /**
     * Returns a {@code NonNullList} containing the given elements.
     */
    static <E> NonNullList<E> copyOf(Collection<? extends E> elements)
    {
        return new NonNullList<E>(elements);
    }

    /**
     * Takes the already evaluated null test, so each caller states its own condition while every
     * caller shares one message.
     */
    private void checkNoNulls(boolean shouldThrow)
    {
        if(shouldThrow)
        {
            throw new NullPointerException("Cannot add null elements.");
        }
    }

}
