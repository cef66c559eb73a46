/*
 * Reads a Messages.MainMessage from input, looping on ints from input.y() until it gets a 0 or a
 * false result from fieldsBuilder.t. Each of eighteen listed values parses one nested message with
 * input.p and stores it in its own field of main, passing down the matching parser and the same
 * registry. When that field already holds a message, the new one is merged by mergeFrom into a
 * builder taken from the old one, and the merged result is stored instead of simply replacing the
 * old one. fieldsBuilder.build() is stored in main.q_2 on every exit, normal or failing.
 */
package app.proto;

import ia.e2_2;
import ia.g0_2;
import ia.h_2;
import ia.s_2;

import java.io.IOException;

public final class MainMessageParser extends ia.c_2 {
  @Override
  public final Object b(h_2 input, s_2 registry) {
    try {
      Messages.MainMessage main = new Messages.MainMessage();
      // Throws NullPointerException when registry is null, before any input is read or passed on
      // to nested parsers.
      registry.getClass();
      e2_2 emptyFields = e2_2.d;
      e2_2.a_2 fieldsBuilder = new e2_2.a_2();
      boolean done = false;
      while (!done) {
        try {
          try {
            // keeps the checked catch clauses below valid
            if (false) {
              throw (g0_2) null;
            }
            int t = input.y();
            // These builders are set back to null on every pass, so a case only ever uses a
            // builder it took from main's current field during that same pass; wrapperB alone is
            // declared inside its case.
            app.proto.Messages.Count2.Builder countB2 = null;
            app.proto.Messages.Holder.Builder holderB = null;
            app.proto.Messages.Channel.Builder channelB = null;
            app.proto.Messages.Size.Builder sizeB = null;
            app.proto.Messages.Point.Builder pointB = null;
            app.proto.Messages.Pair.Builder pairB = null;
            app.proto.Messages.Report.Builder reportB = null;
            app.proto.Messages.Single.Builder singleB = null;
            app.proto.Messages.Values.Builder valuesB = null;
            app.proto.Messages.Ranges.Builder rangesB = null;
            app.proto.Messages.Texts.Builder textsB = null;
            app.proto.Messages.Flag.Builder flagB = null;
            app.proto.Messages.Detail2.Builder detailB = null;
            app.proto.Messages.EmptyMessage.Builder emptyMessageB = null;
            app.proto.Messages.Blank.Builder blankB = null;
            app.proto.Messages.Reserved.Builder reservedB = null;
            app.proto.Messages.Name.Builder nameB = null;
            switch (t) {
              case 0: 
                done = true;
                break;
              case 10: 
                // a() is called before input.p overwrites main.wrapper, because the earlier value
                // is gone afterward; if no wrapper was set yet, wrapperB stays null and the parsed
                // value is kept as it is.
                app.proto.Messages.Wrapper.Builder wrapperB = (main.wrapper != null) ? main.wrapper.a() : null;
                main.wrapper = (Messages.Wrapper)input.p(Messages.Wrapper.PARSER, registry);
                if (wrapperB != null)
                {
                  // Example: the first 10 leaves main.wrapper as W1 with no merge, while a second
                  // 10 takes a builder from W1, parses W2, merges W2 into that builder and stores
                  // the rebuilt result.
                  wrapperB.mergeFrom(main.wrapper);
                  main.wrapper = wrapperB.j();
                }
                break;
              case 18: 
                // Follows the same take, parse, merge order as the wrapper case, applied to count.
                countB2 = (main.count != null) ? main.count.a() : null;
                main.count = (Messages.Count2)input.p(Messages.Count2.PARSER, registry);
                if (countB2 != null)
                {
                  countB2.mergeFrom(main.count);
                  main.count = countB2.j();
                }
                break;
              case 26: 
                holderB = (main.holder != null) ? main.holder.a() : null;
                main.holder = (Messages.Holder)input.p(Messages.Holder.PARSER, registry);
                if (holderB != null)
                {
                  holderB.mergeFrom(main.holder);
                  main.holder = holderB.j();
                }
                break;
              case 66: 
                channelB = (main.channel != null) ? main.channel.a() : null;
                main.channel = (Messages.Channel)input.p(Messages.Channel.PARSER, registry);
                if (channelB != null)
                {
                  channelB.mergeFrom(main.channel);
                  main.channel = channelB.j();
                }
                break;
              case 74: 
                sizeB = (main.size != null) ? main.size.a() : null;
                main.size = (Messages.Size)input.p(Messages.Size.PARSER, registry);
                if (sizeB != null)
                {
                  sizeB.mergeFrom(main.size);
                  main.size = sizeB.j();
                }
                break;
              case 82: 
                pointB = (main.point != null) ? main.point.a() : null;
                main.point = (Messages.Point)input.p(Messages.Point.PARSER, registry);
                if (pointB != null)
                {
                  pointB.mergeFrom(main.point);
                  main.point = pointB.j();
                }
                break;
              case 162: 
                pairB = (main.pair != null) ? main.pair.a() : null;
                main.pair = (Messages.Pair)input.p(Messages.Pair.PARSER, registry);
                if (pairB != null)
                {
                  pairB.mergeFrom(main.pair);
                  main.pair = pairB.j();
                }
                break;
              case 170: 
                reportB = (main.report != null) ? main.report.a() : null;
                main.report = (Messages.Report)input.p(Messages.Report.PARSER, registry);
                if (reportB != null)
                {
                  reportB.mergeFrom(main.report);
                  main.report = reportB.j();
                }
                break;
              case 178: 
                singleB = (main.single != null) ? main.single.a() : null;
                main.single = (Messages.Single)input.p(Messages.Single.PARSER, registry);
                if (singleB != null)
                {
                  singleB.mergeFrom(main.single);
                  main.single = singleB.j();
                }
                break;
              case 242: 
                valuesB = (main.values != null) ? main.values.a() : null;
                main.values = (Messages.Values)input.p(Messages.Values.PARSER, registry);
                if (valuesB != null)
                {
                  valuesB.mergeFrom(main.values);
                  // Here the merged result comes from constructing Messages.Values from the
                  // builder and then calling N() on it rather than j(); ranges, texts, empty,
                  // blank and reserved use the same form.
                  Messages.Values values = new Messages.Values(valuesB);
                  // N() runs only after the constructor has read valuesB, so the new Values is
                  // built from the merged state.
                  valuesB.N();
                  main.values = values;
                }
                break;
              case 250: 
                rangesB = (main.ranges != null) ? main.ranges.a() : null;
                main.ranges = (Messages.Ranges)input.p(Messages.Ranges.PARSER, registry);
                if (rangesB != null)
                {
                  rangesB.mergeFrom(main.ranges);
                  Messages.Ranges ranges = new Messages.Ranges(rangesB);
                  rangesB.N();
                  main.ranges = ranges;
                }
                break;
              case 258: 
                textsB = (main.texts != null) ? main.texts.a() : null;
                // Texts and the cases after it get their parser through parser(), whereas the
                // earlier cases read a PARSER field; both kinds go to input.p with the same
                // registry.
                main.texts = (Messages.Texts)input.p(Messages.Texts.parser(), registry);
                if (textsB != null)
                {
                  textsB.mergeFrom(main.texts);
                  Messages.Texts texts = new Messages.Texts(textsB);
                  textsB.N();
                  main.texts = texts;
                }
                break;
              case 322: 
                flagB = (main.flag != null) ? main.flag.a() : null;
                main.flag = (Messages.Flag)input.p(Messages.Flag.parser(), registry);
                if (flagB != null)
                {
                  flagB.mergeFrom(main.flag);
                  main.flag = flagB.j();
                }
                break;
              case 402: 
                detailB = (main.detail != null) ? main.detail.a() : null;
                main.detail = (Messages.Detail2)input.p(Messages.Detail2.parser(), registry);
                if (detailB != null)
                {
                  detailB.mergeFrom(main.detail);
                  main.detail = detailB.j();
                }
                break;
              case 410: 
                emptyMessageB = (main.empty != null) ? main.empty.a() : null;
                main.empty = (Messages.EmptyMessage)input.p(Messages.EmptyMessage.parser(), registry);
                if (emptyMessageB != null)
                {
                  emptyMessageB.mergeFrom(main.empty);
                  Messages.EmptyMessage empty = new Messages.EmptyMessage(emptyMessageB);
                  emptyMessageB.N();
                  main.empty = empty;
                }
                break;
              case 482: 
                blankB = (main.blank != null) ? main.blank.a() : null;
                main.blank = (Messages.Blank)input.p(Messages.Blank.parser(), registry);
                if (blankB != null)
                {
                  blankB.mergeFrom(main.blank);
                  Messages.Blank blank = new Messages.Blank(blankB);
                  blankB.N();
                  main.blank = blank;
                }
                break;
              case 490: 
                reservedB = (main.reserved != null) ? main.reserved.a() : null;
                main.reserved = (Messages.Reserved)input.p(Messages.Reserved.parser(), registry);
                if (reservedB != null)
                {
                  reservedB.mergeFrom(main.reserved);
                  Messages.Reserved reserved = new Messages.Reserved(reservedB);
                  reservedB.N();
                  main.reserved = reserved;
                }
                break;
              case 722: 
                nameB = (main.name != null) ? main.name.a() : null;
                main.name = (Messages.Name)input.p(Messages.Name.parser(), registry);
                if (nameB != null)
                {
                  nameB.mergeFrom(main.name);
                  main.name = nameB.j();
                }
                break;
              default: 
                // Every value without a case of its own goes to fieldsBuilder.t with the input,
                // and a false return ends the loop just as 0 does.
                if (!fieldsBuilder.t(t, input)) {
                  done = true;
                }
                break;
            }
          }
          catch (ia.g0_2 e)
          {
            // The exception leaves carrying main with whatever was set before the failing step,
            // including nested messages already stored.
            e.c = main;
            throw e;
          }
          catch (IOException e)
          {
            // IO errors leave as g0_2; here main is handed to ex.d rather than assigned to ex.c as
            // in the branch above.
            ia.g0_2 ex = new ia.g0_2(e);
            ex.d(main);
            throw ex;
          }
        }
        catch (Throwable failure)
        {
          // Builds fieldsBuilder into main.q_2 before rethrowing; because the inner catch has
          // already attached main, the exception's message also holds the values t collected.
          main.q_2 = fieldsBuilder.build();
          throw failure;
        }
      }
      // Reached only when done was set by a 0 or a false t, and it stores the collected values in
      // q_2 through the same build step as the failure path.
      main.q_2 = fieldsBuilder.build();
      return main;
    } catch (Throwable undeclared) {
      // rethrow lets any checked Throwable pass through without a throws clause on b.
      throw rethrow(undeclared);
    }
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
