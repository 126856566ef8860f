/*
 * Works out a widget's horizontal placement in a graph of three nodes: start (h), end (i) and
 * dimension (e). d() links these nodes to parent, anchor-target or vertical-run nodes, according
 * to the width behaviour from widget.J[0], whether the width is resolved and the default width
 * mode. a() is called back when a dependency changes, and computes the width and then the start
 * and end positions once their targets are known. clearDependencies() and f() reset the nodes so
 * the graph can be built again. computeMatchedSizes fits a ratio box and writes into a shared
 * static array.
 */
package unnamed;

import java.util.ArrayList;

public class HorizontalRun extends h81 {
    // Shared output buffer of computeMatchedSizes: [0] = width, [1] = height
    public static final int[] sizes = new int[2];

    /**
     * Types the start node LEFT and the end node RIGHT, so the two edges match the widget's left
     * and right anchors.
     */
    public HorizontalRun(gk widget) {
        super(widget);
        h.e = lp.a.LEFT;
        i.e = lp.a.RIGHT;
        f = 0;
    }

    /**
     * Calls c() on start and end and clears the resolved flag j on all three nodes and g, so a
     * later pass must resolve them again.
     */
    public final void clearDependencies() {
        g = false;
        lp start = h;
        start.c();
        start.j = false;
        lp end = i;
        end.c();
        end.j = false;
        e.j = false;
    }

    @Override // unnamed.h81
    public final boolean k() {
        // Only a MATCH_CONSTRAINT width is conditional: it returns true just when widget.j, the
        // default width mode, is 0; every other behaviour returns true.
        if (d == gk.a.MATCH_CONSTRAINT) {
            return b.j == 0;
        }
        return true;
    }

    @Override // unnamed.h81
    public final void f() {
        // A fuller reset than clearDependencies: it also drops c and resets the dimension node
        // with c(), not just its j flag.
        c = null;
        h.c();
        i.c();
        e.c();
        g = false;
    }

    @Override // unnamed.h81
    public final void e() {
        gk widget = b;
        // Copies the start node's value g into widget.P only once start is resolved; otherwise P
        // keeps its old value.
        if (h.j) {
            widget.P = h.g;
        }
    }

    @Override // unnamed.h81
    public final void d() {
        gk widget = b;
        // With widget.a_4 set, the width is taken from widget.m() before e.j is read below.
        if (widget.a_4) {
            e.d(widget.m());
        }
        boolean resolved = e.j;
        lp end = i;
        lp start = h;
        // Unresolved width: the horizontal behaviour is cached in d from widget.J[0] for use here
        // and in a().
        if (!resolved) {
            gk.a behaviour = widget.J[0];
            d = behaviour;
            if (behaviour != gk.a.MATCH_CONSTRAINT) {
                gk.a matchParent = gk.a.MATCH_PARENT;
                // MATCH_PARENT inside a FIXED or MATCH_PARENT parent: width = parent width minus
                // both margins, e.g. 300 with margins 10 and 20 gives 270, start = parent start +
                // 10, end = parent end - 20. The early return skips all anchor wiring.
                if (behaviour == matchParent) {
                    gk parent = widget.K;
                    if (parent != null && (parent.J[0] == gk.a.FIXED || parent.J[0] == matchParent)) {
                        int width = parent.m() - b.y.c() - b.A.c();
                        h81 parentRun = parent.d;
                        b(start, parentRun.h, b.y.c());
                        b(end, parentRun.i, -b.A.c());
                        e.d(width);
                        return;
                    }
                }
                if (behaviour == gk.a.FIXED) {
                    e.d(widget.m());
                }
            }
        } else {
            // Width already resolved: a MATCH_PARENT widget only needs its edges tied to the
            // parent's start and end, with the margins as offsets.
            gk.a matchParent = gk.a.MATCH_PARENT;
            if (d == matchParent) {
                gk parent = widget.K;
                if (parent != null && (parent.J[0] == gk.a.FIXED || parent.J[0] == matchParent)) {
                    b(start, parent.d.h, widget.y.c());
                    b(end, parent.d.i, -b.A.c());
                    return;
                }
            }
        }
        // Known width together with widget.a_4: the edges are linked by fixed offsets, and no link
        // goes through the dimension node.
        if (e.j && widget.a_4) {
            xj[] anchors = widget.G;
            xj leftAnchor = anchors[0];
            xj rightAnchor = anchors[1];
            if (leftAnchor.d != null && rightAnchor.d != null) {
                // When widget.r() is true, only the margins are stored as offsets (negative for
                // end) and no link is made.
                if (widget.r()) {
                    start.f = b.G[0].c();
                    end.f = -b.G[1].c();
                    return;
                }
                lp startTarget = h(b.G[0]);
                if (startTarget != null) {
                    b(start, startTarget, b.G[0].c());
                }
                lp endTarget = h(b.G[1]);
                if (endTarget != null) {
                    b(end, endTarget, -b.G[1].c());
                }
                start.b = true;
                end.b = true;
                return;
            }
            if (leftAnchor.d != null) {
                lp startTarget = h(leftAnchor);
                if (startTarget != null) {
                    b(start, startTarget, b.G[0].c());
                    // Left anchor only: end = start + width, e.g. start 40 and width 100 give 140.
                    // A null left target links nothing.
                    b(end, start, e.g);
                    return;
                }
                return;
            } else if (rightAnchor.d != null) {
                lp endTarget = h(rightAnchor);
                if (endTarget != null) {
                    b(end, endTarget, -b.G[1].c());
                    // Right anchor only, the mirror case: start = end - width.
                    b(start, end, -e.g);
                    return;
                }
                return;
            } else if (!(widget instanceof n10) && widget.K != null && widget.h(xj.a.CENTER).d == null) {
                gk current = b;
                b(start, current.K.d.h, current.n());
                b(end, start, e.g);
                return;
            } else {
                return;
            }
        }
        // Width still open: MATCH_CONSTRAINT widgets get extra edges, each made by adding the
        // source to a node's l list and the node to the source's k list.
        if (d == gk.a.MATCH_CONSTRAINT) {
            int defaultWidth = widget.j;
            if (defaultWidth == 2) {
                // percent of the parent
                gk parent = widget.K;
                if (parent != null) {
                    // Percent mode: the dimension waits on parent.e.e and lists start and end in
                    // its k list.
                    lp parentDimension = parent.e.e;
                    e.l.add(parentDimension);
                    parentDimension.k.add(e);
                    e.b = true;
                    e.k.add(start);
                    e.k.add(end);
                }
            } else if (defaultWidth == 3) {
                // ratio: the width depends on the vertical run
                if (widget.k == 3) {
                    // Reached only when widget.k is also 3: the start, end and dimension nodes and
                    // both vertical edge nodes get this run as a_4, and the link direction then
                    // depends on widget.s() and widget.r().
                    start.a_4 = this;
                    end.a_4 = this;
                    h81 verticalRun = widget.e;
                    verticalRun.h.a_4 = this;
                    verticalRun.i.a_4 = this;
                    e.a_4 = this;
                    if (widget.s()) {
                        e.l.add(b.e.e);
                        b.e.e.k.add(e);
                        h81 run = b.e;
                        run.e.a_4 = this;
                        e.l.add(run.h);
                        e.l.add(b.e.i);
                        b.e.h.k.add(e);
                        b.e.i.k.add(e);
                    } else if (b.r()) {
                        b.e.e.l.add(e);
                        e.k.add(b.e.e);
                    } else {
                        b.e.e.l.add(e);
                    }
                } else {
                    // Height not in ratio mode: the width waits on the vertical dimension and
                    // vertical edges, and start and end wait on the width.
                    lp verticalDimension = widget.e.e;
                    e.l.add(verticalDimension);
                    verticalDimension.k.add(e);
                    b.e.h.k.add(e);
                    b.e.i.k.add(e);
                    e.b = true;
                    e.k.add(start);
                    e.k.add(end);
                    start.l.add(e);
                    end.l.add(e);
                }
            }
        }
        // Anchor wiring for a width that is still unresolved, or that is resolved without
        // widget.a_4.
        xj[] anchors = widget.G;
        xj leftAnchor = anchors[0];
        xj rightAnchor = anchors[1];
        // Both sides anchored: both targets register this run and j becomes CENTER, so a() hands
        // positioning to l().
        if (leftAnchor.d != null && rightAnchor.d != null) {
            if (widget.r()) {
                start.f = b.G[0].c();
                end.f = -b.G[1].c();
                return;
            }
            lp startTarget = h(b.G[0]);
            lp endTarget = h(b.G[1]);
            startTarget.b(this);
            endTarget.b(this);
            j = h81.a.CENTER;
        } else if (leftAnchor.d != null) {
            lp startTarget = h(leftAnchor);
            if (startTarget != null) {
                b(start, startTarget, b.G[0].c());
                // c(..., 1, e) ties end to start plus one times the dimension node.
                c(end, start, 1, e);
            }
        } else if (rightAnchor.d != null) {
            lp endTarget = h(rightAnchor);
            if (endTarget != null) {
                b(end, endTarget, -b.G[1].c());
                // Multiplier -1: start sits one width before end.
                c(start, end, -1, e);
            }
        } else if (!(widget instanceof n10)) {
            gk parent = widget.K;
            if (parent != null) {
                b(start, parent.d.h, widget.n());
                c(end, start, 1, e);
            }
        }
    }

    @Override // unnamed.h81
    public final String toString() {
        return "HorizontalRun " + b.Y;
    }

    /**
     * Fits a ratio box into the span between the coordinates. Side 0 gives width from height, side
     * 1 gives height = width * ratio, and -1 picks whichever fits: a span of 80x50 with ratio 2
     * gives ratioWidth 100 > 80, so ratioHeight 40 is used and the result is [80, 40]. Any other
     * side, or -1 with neither fitting, writes nothing.
     */
    public static void computeMatchedSizes(int[] result, int startX, int endX, int startY, int endY, float ratio, int side) {
        int width = endX - startX;
        int height = endY - startY;
        if (side != -1) {
            if (side != 0) {
                if (side == 1) {
                    result[0] = width;
                    // Adding 0.5f before the cast rounds positive values to nearest, e.g. 33 * 1.5
                    // = 49.5 becomes 50.
                    result[1] = (int) ((width * ratio) + 0.5f);
                    return;
                }
                return;
            }
            result[0] = (int) ((height * ratio) + 0.5f);
            result[1] = height;
            return;
        }
        int ratioWidth = (int) ((height * ratio) + 0.5f);
        int ratioHeight = (int) ((width / ratio) + 0.5f);
        if (ratioWidth <= width) {
            result[0] = ratioWidth;
            result[1] = height;
        } else if (ratioHeight <= height) {
            result[0] = width;
            result[1] = ratioHeight;
        }
    }

    @Override // unnamed.h81, unnamed.hp
    public final void a(hp dependency) {
        // CENTER is set by d() when both sides are anchored; such runs are handed to l() with the
        // anchors widget.y and widget.A.
        switch (j) {
            case CENTER: {
                gk widget = b;
                l(widget.y, widget.A, 0);
                return;
            }
            default: {
                dq dimension = e;
                lp start = h;
                lp end = i;
                // Ratio and percent sizing runs only for an unresolved MATCH_CONSTRAINT width; the
                // label lets the top/bottom case break straight to positioning.
                resolveRatio:
                if (!dimension.j && d == gk.a.MATCH_CONSTRAINT) {
                    gk widget = b;
                    int defaultWidth = widget.j;
                    // Percent: width = parent size * widget.o, rounded, e.g. 400 * 0.25 gives 100;
                    // nothing is set until the parent size is resolved.
                    if (defaultWidth == 2) {
                        gk parent = widget.K;
                        if (parent != null) {
                            lp parentDimension = parent.d.e;
                            if (parentDimension.j) {
                                dimension.d((int) (parentDimension.g * widget.o + 0.5f));
                            }
                        }
                    } else if (defaultWidth == 3) {
                        int defaultHeight = widget.k;
                        // The vertical size is used as known: sides -1 and 0 give height * N and
                        // side 1 gives height / N, e.g. height 200 with N 1.5 gives 300 or 133;
                        // any other side gives 0.
                        if (defaultHeight != 0 && defaultHeight != 3) {
                            // the height is known from the vertical run
                            int ratioSide = widget.O;
                            int size;
                            if (ratioSide == -1 || ratioSide == 0) {
                                size = (int) (widget.e.e.g * widget.N + 0.5f);
                            } else if (ratioSide == 1) {
                                size = (int) (widget.e.e.g / widget.N + 0.5f);
                            } else {
                                size = 0;
                            }
                            dimension.d(size);
                        } else {
                            h81 verticalRun = widget.e;
                            lp verticalStart = verticalRun.h;
                            lp verticalEnd = verticalRun.i;
                            boolean hasLeft = widget.y.d != null;
                            boolean hasTop = widget.z.d != null;
                            boolean hasRight = widget.A.d != null;
                            boolean hasBottom = widget.B.d != null;
                            int ratioSide = widget.O;
                            // All four sides anchored: sizes are fitted into the box spanned by
                            // targets plus start offsets, with end offsets subtracted, and each
                            // fit also sets the vertical run's size from result[1].
                            if (hasLeft && hasTop && hasRight && hasBottom) {
                                float ratio = widget.N;
                                int[] result = sizes;
                                // Vertical edges resolved: the horizontal targets are used only if
                                // both have c set, otherwise it waits.
                                if (verticalStart.j && verticalEnd.j) {
                                    if (start.c && end.c) {
                                        computeMatchedSizes(result, ((lp) start.l.get(0)).g + start.f, ((lp) end.l.get(0)).g - end.f, verticalStart.g + verticalStart.f, verticalEnd.g - verticalEnd.f, ratio, ratioSide);
                                        dimension.d(result[0]);
                                        b.e.e.d(result[1]);
                                        return;
                                    }
                                    return;
                                }
                                ArrayList verticalTargets = verticalStart.l;
                                // Horizontal edges resolved: their own positions are used with the
                                // vertical targets.
                                if (start.j && end.j) {
                                    if (!verticalStart.c || !verticalEnd.c) {
                                        return;
                                    }
                                    computeMatchedSizes(result, start.g + start.f, end.g - end.f, ((lp) verticalTargets.get(0)).g + verticalStart.f, ((lp) verticalEnd.l.get(0)).g - verticalEnd.f, ratio, ratioSide);
                                    dimension.d(result[0]);
                                    b.e.e.d(result[1]);
                                }
                                // Once all four c flags are set, a final fit over every target
                                // overwrites any result above.
                                if (!start.c || !end.c || !verticalStart.c || !verticalEnd.c) {
                                    return;
                                }
                                computeMatchedSizes(result, ((lp) start.l.get(0)).g + start.f, ((lp) end.l.get(0)).g - end.f, ((lp) verticalTargets.get(0)).g + verticalStart.f, ((lp) verticalEnd.l.get(0)).g - verticalEnd.f, ratio, ratioSide);
                                dimension.d(result[0]);
                                b.e.e.d(result[1]);
                            } else if (hasLeft && hasRight) {
                                // Left and right only: the width comes from the target span; side
                                // 1 gives height = width / ratio, and sides -1 and 0 give width *
                                // ratio. If g returns another height, the width is derived back
                                // from it: width 200, ratio 2, side 1 gives 100, and if g returns
                                // 80 the width becomes 160.
                                if (!start.c || !end.c) {
                                    return;
                                }
                                float ratio = widget.N;
                                int startPos = ((lp) start.l.get(0)).g + start.f;
                                int endPos = ((lp) end.l.get(0)).g - end.f;
                                if (ratioSide != -1 && ratioSide != 0) {
                                    if (ratioSide == 1) {
                                        int width = g(endPos - startPos, 0);
                                        int height = (int) (width / ratio + 0.5f);
                                        int limitedHeight = g(height, 1);
                                        dimension.d(height != limitedHeight ? (int) (limitedHeight * ratio + 0.5f) : width);
                                        b.e.e.d(limitedHeight);
                                    }
                                } else {
                                    int width = g(endPos - startPos, 0);
                                    int height = (int) (width * ratio + 0.5f);
                                    int limitedHeight = g(height, 1);
                                    dimension.d(height != limitedHeight ? (int) (limitedHeight / ratio + 0.5f) : width);
                                    b.e.e.d(limitedHeight);
                                }
                            } else if (hasTop && hasBottom) {
                                // Top and bottom only, the mirror case: the width comes from the
                                // vertical span, times ratio for side 0 and divided by ratio for
                                // sides 1 and -1, and a changed g(width, 0) result feeds back into
                                // the height.
                                if (!verticalStart.c || !verticalEnd.c) {
                                    return;
                                }
                                float ratio = widget.N;
                                int startPos = ((lp) verticalStart.l.get(0)).g + verticalStart.f;
                                int endPos = ((lp) verticalEnd.l.get(0)).g - verticalEnd.f;
                                if (ratioSide != -1) {
                                    if (ratioSide == 0) {
                                        int height = g(endPos - startPos, 1);
                                        int width = (int) (height * ratio + 0.5f);
                                        int limitedWidth = g(width, 0);
                                        int finalHeight = width != limitedWidth ? (int) (limitedWidth / ratio + 0.5f) : height;
                                        dimension.d(limitedWidth);
                                        b.e.e.d(finalHeight);
                                        break resolveRatio;
                                    }
                                    if (ratioSide != 1) {
                                        break resolveRatio;
                                    }
                                }
                                int height = g(endPos - startPos, 1);
                                int width = (int) (height / ratio + 0.5f);
                                int limitedWidth = g(width, 0);
                                int finalHeight = width != limitedWidth ? (int) (limitedWidth * ratio + 0.5f) : height;
                                dimension.d(limitedWidth);
                                b.e.e.d(finalHeight);
                            }
                        }
                    }
                }
                // Positioning needs c on both start and end, and stops if all three nodes are
                // already resolved.
                if (start.c && end.c) {
                    if (start.j && end.j && dimension.j) {
                        return;
                    }
                    if (!dimension.j && d == gk.a.MATCH_CONSTRAINT) {
                        gk widget = b;
                        // Default mode 0 without widget.r(): the widget spans its targets, start =
                        // start target + start.f, end = end target + end.f, width = end - start.
                        if (widget.j == 0 && !widget.r()) {
                            lp startTarget = (lp) start.l.get(0);
                            lp endTarget = (lp) end.l.get(0);
                            int startPos = startTarget.g + start.f;
                            int endPos = endTarget.g + end.f;
                            start.d(startPos);
                            end.d(endPos);
                            dimension.d(endPos - startPos);
                            return;
                        }
                    }
                    // With a_4 == 1, the width is the span capped by dimension.m, raised to
                    // widget.m and, if positive, capped by widget.n: span 300 with m 250 gives
                    // 250, widget.m 100 keeps 250, and widget.n 200 gives 200.
                    if (!dimension.j && d == gk.a.MATCH_CONSTRAINT && a_4 == 1 && start.l.size() > 0 && end.l.size() > 0) {
                        lp startTarget = (lp) start.l.get(0);
                        lp endTarget = (lp) end.l.get(0);
                        int startPos = startTarget.g + start.f;
                        int min = Math.min(endTarget.g + end.f - startPos, dimension.m);
                        gk widget = b;
                        int maxWidth = widget.n;
                        int max = Math.max(widget.m, min);
                        if (maxWidth > 0) {
                            max = Math.min(maxWidth, max);
                        }
                        dimension.d(max);
                    }
                    if (dimension.j) {
                        lp startTarget = (lp) start.l.get(0);
                        lp endTarget = (lp) end.l.get(0);
                        int startPos = startTarget.g;
                        int startWithMargin = start.f + startPos;
                        int endPos = endTarget.g;
                        int endWithMargin = end.f + endPos;
                        float bias = b.U;
                        if (startTarget == endTarget) {
                            // both sides on the same target: center without margins
                            bias = 0.5f;
                        } else {
                            startPos = startWithMargin;
                            endPos = endWithMargin;
                        }
                        // start = (end - start - width) * bias + start, rounded; with positions 10
                        // and 490 after offsets, width 100 and bias 0.5, this gives 200 and end
                        // 300.
                        start.d((int) ((endPos - startPos - dimension.g) * bias + (startPos + 0.5f)));
                        end.d(start.g + dimension.g);
                    }
                }
                return;
            }
        }
    }
}
