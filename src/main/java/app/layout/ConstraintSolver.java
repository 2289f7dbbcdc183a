/*
 * Orders and places ConstraintWidget objects from one list. computeOrder collects each widget
 * whose i0 is false into orderedWidgets, along with everything it reaches, and uses k0 as the
 * visited mark. The widgets left over go into unorderedWidgets. solveAll places those leftover
 * widgets through solveWidget, which first solves any widget they anchor to. computeOrder must
 * therefore run before solveAll.
 */
package app.layout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConstraintSolver {

    ConstraintSolver(List list) {
        widgets = list;
    }

    ConstraintSolver(List list, boolean flag)
    {
        widgets = list;
        fixedSize = flag;
    }

    // Depth-first walk that collects the widget and every widget reachable through its children or anchor targets
    private void collectConnected(ArrayList arraylist, ConstraintWidget constraintwidget)
    {
        // A widget already marked by k0 is skipped, which ends cycles. k0 is never cleared here,
        // so marks left from an earlier walk hide widgets from this one.
        if(constraintwidget.k0)
            return;
        arraylist.add(constraintwidget);
        constraintwidget.k0 = true;
        // When L() is true, the widget is still collected and marked, but nothing beyond it is
        // followed.
        if(constraintwidget.L())
            return;
        if(constraintwidget instanceof ConstraintWidgetContainer)
        {
            ConstraintWidgetContainer container = (ConstraintWidgetContainer)constraintwidget;
            int i = container.w0;
            for(int j = 0; j < i; j++)
                collectConnected(arraylist, container.v0[j]);

        }
        int i = 0;
        for(int k = constraintwidget.C.length; i < k; i++)
        {
            ConstraintAnchor constraintanchor = constraintwidget.C[i].d;
            if(constraintanchor != null)
            {
                ConstraintWidget constraintwidget1 = constraintanchor.b;
                if(constraintwidget1 != constraintwidget.u())
                    collectConnected(arraylist, constraintwidget1);
            }
        }

    }

    /**
     * Sets the widget's horizontal span through f0 and its vertical span through t0. It first
     * recursively solves any anchored-to widget not yet marked j0, and skips widgets with i0 false
     * or L() true. Example: the w target is a RIGHT anchor on a widget with K 100 and D() 50, so j
     * is 150. With w.d() 10 and an own D() of 40, j becomes 140 and f0 gets 100 and 140.
     */
    private void solveWidget(ConstraintWidget constraintwidget)
    {
        if(!constraintwidget.i0)
            return;
        if(constraintwidget.L())
            return;
        // Horizontal position: prefer the right anchor's target, otherwise the left one
        ConstraintAnchor constraintanchor = constraintwidget.w.d;
        boolean flag;
        if(constraintanchor != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // Without a w target, the u target is used and j is built forward. Example: a LEFT target
        // at K 100, with u.d() 8 and an own D() of 40, gives j 148, so f0 gets 108 and 148.
        if(!flag)
            constraintanchor = constraintwidget.u.d;
        int j;
        if(constraintanchor != null)
        {
            ConstraintWidget constraintwidget1 = constraintanchor.b;
            if(!constraintwidget1.j0)
                solveWidget(constraintwidget1);
            if(constraintanchor.c == ConstraintAnchor.Type.RIGHT)
            {
                constraintwidget1 = constraintanchor.b;
                j = constraintwidget1.K + constraintwidget1.D();
            } else
            if(constraintanchor.c == ConstraintAnchor.Type.LEFT)
                j = constraintanchor.b.K;
            else
                j = 0;
        } else
        {
            // With neither target, flag is false, so the span runs from u.d() to u.d() plus D().
            j = 0;
        }
        if(flag)
            j -= constraintwidget.w.d();
        else
            j += constraintwidget.u.d() + constraintwidget.D();
        constraintwidget.f0(j - constraintwidget.D(), j);
        // A baseline connection fixes the vertical position directly
        constraintanchor = constraintwidget.y.d;
        if(constraintanchor != null)
        {
            ConstraintWidget constraintwidget1 = constraintanchor.b;
            if(!constraintwidget1.j0)
                solveWidget(constraintwidget1);
            constraintwidget1 = constraintanchor.b;
            // Lines up the U offsets. Example: a target with L 30 and U 12 and an own U of 8 give
            // 34, so t0 gets 34 and 34 plus H, and the x and v anchors are never consulted.
            j = constraintwidget1.L + constraintwidget1.U - constraintwidget.U;
            constraintwidget.t0(j, constraintwidget.H + j);
            constraintwidget.j0 = true;
            return;
        }
        // Vertical position: prefer the bottom anchor's target, otherwise the top one
        j = 0;
        constraintanchor = constraintwidget.x.d;
        if(constraintanchor != null)
            flag = true;
        else
            flag = false;
        if(!flag)
            constraintanchor = constraintwidget.v.d;
        if(constraintanchor != null)
        {
            ConstraintWidget constraintwidget1 = constraintanchor.b;
            if(!constraintwidget1.j0)
                solveWidget(constraintwidget1);
            // A target anchor of any type other than BOTTOM or TOP leaves j at 0, because j was
            // reset from its horizontal value.
            if(constraintanchor.c == ConstraintAnchor.Type.BOTTOM)
            {
                constraintwidget1 = constraintanchor.b;
                j = constraintwidget1.L + constraintwidget1.r();
            } else
            if(constraintanchor.c == ConstraintAnchor.Type.TOP)
                j = constraintanchor.b.L;
        }
        if(flag)
            j -= constraintwidget.x.d();
        else
            j += constraintwidget.v.d() + constraintwidget.r();
        constraintwidget.t0(j - constraintwidget.r(), j);
        constraintwidget.j0 = true;
    }

    /**
     * Index 0 adds to horizontalGroups and 1 adds to verticalGroups. Other values are ignored, and
     * a widget already in a set is not added twice.
     */
    void addGroup(ConstraintWidget constraintwidget, int i)
    {
        if(i == 0)
            horizontalGroups.add(constraintwidget);
        else
        if(i == 1)
            verticalGroups.add(constraintwidget);
    }

    /**
     * Returns the field itself for index 0 or 1, and null for any other index.
     */
    public List getWidgets(int i)
    {
        if(i == 0)
            return horizontalWidgets;
        if(i == 1)
            return verticalWidgets;
        else
            return null;
    }

    Set getGroups(int i)
    {
        if(i == 0)
            return horizontalGroups;
        if(i == 1)
            return verticalGroups;
        else
            return null;
    }

    /**
     * Results are cached once orderedWidgets holds anything, and later calls skip rebuilding
     * unorderedWidgets. If every widget has i0 true, the list stays empty and the work is redone
     * on each call.
     */
    List computeOrder()
    {
        if(!orderedWidgets.isEmpty())
            return orderedWidgets;
        int i = 0;
        for(int j = widgets.size(); i < j; i++)
        {
            ConstraintWidget constraintwidget = (ConstraintWidget)widgets.get(i);
            if(!constraintwidget.i0)
                collectConnected((ArrayList)orderedWidgets, constraintwidget);
        }

        unorderedWidgets.clear();
        unorderedWidgets.addAll(widgets);
        unorderedWidgets.removeAll(orderedWidgets);
        return orderedWidgets;
    }

    /**
     * Places nothing until computeOrder has filled unorderedWidgets. The list size is read once,
     * before the loop.
     */
    void solveAll()
    {
        int i = 0;
        for(int j = unorderedWidgets.size(); i < j; i++)
            solveWidget((ConstraintWidget)unorderedWidgets.get(i));

    }

    int endIndex = -1;
    public boolean fixedSize = false;
    int startIndex = -1;
    public final int[] positions = {
        -1, -1
    };
    public List widgets;
    List horizontalWidgets = new ArrayList();
    List verticalWidgets = new ArrayList();
    HashSet horizontalGroups = new HashSet();
    HashSet verticalGroups = new HashSet();
    List orderedWidgets = new ArrayList();
    List unorderedWidgets = new ArrayList();
}
