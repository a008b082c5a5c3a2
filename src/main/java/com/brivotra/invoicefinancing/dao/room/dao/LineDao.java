/*
 * Declares Line queries by id, by document, by product, by product category and by reference
 * within an invoice, plus bulk deletes and a Calendar-driven deleted flag, on top of BaseDao's
 * writes. The two concrete methods detach lines from a product or product category. Each loads the
 * matching lines, sets the local link to -1 and the server reference to null, and updates each
 * line separately.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.LineEntity;
import com.brivotra.invoicefinancing.model.business.Line;

import java.util.Calendar;
import java.util.List;

public abstract class LineDao implements BaseDao<LineEntity> {

    public abstract Line getLine(long id);

    public abstract List<Line> getAllLines(long documentId);

    public abstract List<Line> getAllLinesWithProduct(long productId);

    public abstract List<Line> getAllLinesWithProductCategory(long productCategoryId);

    public abstract Line getLine(String lineReference, long invoiceId);

    public abstract List<Line> getAllLines();

    public abstract void deleteAllLines();

    public abstract void deleteLines(long invoiceId);

    public abstract void deleteDeletedLines(long invoiceId);

    /**
     * Both the local id and the server id are cleared, so no link to the product survives on
     * either side; a product with no lines leaves nothing to update.
     */
    public void deleteProductLink(long productId) {
        List<Line> lines = getAllLinesWithProduct(productId);
        for (int temp = 0, size = lines.size(); temp < size; ++temp) {
            Line line = lines.get(temp);
            line.setProductId(-1L);
            line.setProductServerId(null);
            update(line);
        }
    }

    public void deleteProductCategoryLink(long productCategoryId) {
        List<Line> lines = getAllLinesWithProductCategory(productCategoryId);
        for (int temp = 0, size = lines.size(); temp < size; ++temp) {
            Line line = lines.get(temp);
            line.setProductCategoryId(-1L);
            line.setProductCategoryServerId(null);
            update(line);
        }
    }

    public abstract void flagLinesAsDeleted(Calendar newValue, long invoiceId);
}
